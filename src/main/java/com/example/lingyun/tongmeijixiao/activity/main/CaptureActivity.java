/*
 * Full-screen QR scanner. CaptureManager runs the camera, and a continuous callback on the barcode
 * view returns the first decoded text to the caller and then closes the screen. The lifecycle,
 * saved-state, permission and key methods forward to the manager or to the view, so the camera
 * follows the activity's state.
 */
package com.example.lingyun.tongmeijixiao.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.R;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

public class CaptureActivity extends BaseActivity {
    
    
    @BindView(R.id.dbv_custom)
    DecoratedBarcodeView dbvCustom;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private CaptureManager capture;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ButterKnife.bind(this);
        // CaptureManager needs the bound view, so ButterKnife.bind must run first;
        // initializeFromIntent reads scan settings from the launching intent and from any restored
        // state.
        capture = new CaptureManager(this, dbvCustom);
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        // Starts a single-scan decode; initView then switches the same view to continuous decoding
        // with its own callback.
        capture.decode();
        initView();
        setListener();
    }
    
    private void setListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                setActivityOutAnim();
            }
        });
    }
    
    private void initView() {
        dbvCustom.setStatusText("将二维码放入框内");
        dbvCustom.decodeContinuous(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                Intent intent = new Intent();
                // Concatenating the BarcodeResult with "" gives its toString(), the decoded text,
                // which the caller receives under result code 1 in the "data" extra.
                intent.putExtra("data", result + "");
                setResult(1, intent);
                finish();
                setActivityOutAnim();
            }
            
            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {
                
            }
        });
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the first chance at each key, and only keys it does not consume
        // reach the default handling, such as back.
        return dbvCustom.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
