/*
 * Holds request codes for the QR scan and the camera and storage permission requests, plus the
 * scan-result extra key.
 */
package com.example.innovate.wisdomschool.util;

/**
 * @description：常量
 */
public class Constant {
    public static final int REQ_QR_CODE = 11002;// 请求扫码
    public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";
    public static final int REQ_PERM_CAMERA = 11003;
    public static final int REQ_PERM_EXTERNAL_STORAGE = 11004;
}
