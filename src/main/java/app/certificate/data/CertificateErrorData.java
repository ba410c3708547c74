/*
 * Serializable record of an interrupted screen: the Activity class to start again, and the extras
 * to put back on its Intent.
 */
package app.certificate.data;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 因憑證錯誤而中斷的流程：要重新開啟的畫面與它的 extras
 */
public class CertificateErrorData implements Serializable {

    public Class<?> activityClass;

    public HashMap<String, Serializable> extras = new HashMap<>();
}
