package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

public class ZiChanBaoSunBean implements Serializable {

}
