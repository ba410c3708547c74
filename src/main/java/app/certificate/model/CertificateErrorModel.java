/*
 * Holds what the certificate error screen needs: the orientation settings and the interrupted flow
 * to reopen.
 */
package app.certificate.model;

import app.certificate.data.CertificateErrorData;
import app.sdk.config.OrientationParcel;

public class CertificateErrorModel {

    public OrientationParcel viewConfig;

    public CertificateErrorData data;
}
