package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

public class ZiChanDataBean implements Serializable {

}
