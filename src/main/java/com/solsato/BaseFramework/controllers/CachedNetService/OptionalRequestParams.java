/*
 * Serializable set of per-request options that BaseApplication.sendRequest unpacks into REQ intent
 * extras. Fields left unset stay null, or 0 for the mode, and the static helpers classify access
 * modes.
 */
package com.solsato.BaseFramework.controllers.CachedNetService;

import com.solsato.BaseFramework.libraries.common.util.security.SecurityConfig;
import com.solsato.BaseFramework.libraries.network.TransmissionListener;

import java.io.Serializable;

public final class OptionalRequestParams implements Serializable {
    private String kData;
    private String kFile;
    private String[] paths;
    private String py;
    private int[] times;
    private SecurityConfig conf;
    private TransmissionListener listener;
    /**
     * Stays 0, ACCESSMODE_FORM_STANDARD, when never set.
     */
    private int mode;
    /**
     * Form modes are 0 and 2 and standard modes are 0 and 1. For example, 3 is neither form nor
     * standard. The helpers below compare literal numbers, not these fields.
     */
    public static int ACCESSMODE_FORM_STANDARD = 0;
    public static int ACCESSMODE_STRING_STANDARD = 1;
    public static int ACCESSMODE_FORM_COMPATIBILITY = 2;
    public static int ACCESSMODE_STRING_COMPATIBILITY = 3;

    public OptionalRequestParams() {
    }

    public int getAccessMode() {
        return this.mode;
    }

    public void setAccessMode(int accessMode) {
        this.mode = accessMode;
    }

    public String getKeyOfJsonData() {
        return this.kData;
    }

    public String[] getUploadFilePaths() {
        return this.paths;
    }

    public void setUploadFilePaths(String[] paths) {
        this.paths = paths;
    }

    public TransmissionListener getTransmissionListener() {
        return this.listener;
    }

    public void setTransmissionListener(TransmissionListener listener) {
        this.listener = listener;
    }

    public void setKeyOfJsonData(String keyOfJsonData) {
        this.kData = keyOfJsonData;
    }

    public void setProxy(String proxy) {
        this.py = proxy;
    }

    public String getKeyOfUploadFiles() {
        return this.kFile;
    }

    public int[] getTimeoutValues() {
        return this.times;
    }

    public void setKeyOfUploadFiles(String keyOfFile) {
        this.kFile = keyOfFile;
    }

    public void setTimeoutValues(int[] timeoutValues) {
        this.times = timeoutValues;
    }

    public String getProxy() {
        return this.py;
    }

    public SecurityConfig getSecurityConfig() {
        return this.conf;
    }

    public void setSecurityConfig(SecurityConfig securityConfig) {
        this.conf = securityConfig;
    }

    /**
     * True for 0 and 2. Only then does sendRequest send KDATA and, when upload paths are set,
     * KFILE and PATHS.
     */
    public static boolean isInFormSubMode(int mode) {
        return mode == 0 || mode == 2;
    }

    /**
     * True for 0 and 1. In other modes, CoreService returns unparsable content as
     * NetAccessResult(110, content) rather than error 109.
     */
    public static boolean isInStandardMode(int mode) {
        return mode == 0 || mode == 1;
    }
}
