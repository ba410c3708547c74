/*
 * OkHttp interceptor that checks the response body against the Signature header, using the server
 * public key from LocaleProvider, for each request whose encoded path is not in
 * SignatureExclusions.paths. It buffers the body, then checks a copy for signature validity,
 * gateway status codes 900 to 950, and a TransCode of 123. Any error found is thrown, and
 * sneakyThrow rethrows every throwable unchanged, because this override declares no checked
 * exceptions.
 */
package network;

import app.payment.SignatureExclusions;

import android.content.Context;
import android.util.Log;

import config.LocaleProvider;

import java.io.IOException;
import java.net.URLDecoder;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;

import crypto.CertificateParser;

import util.JsonUtil;

import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ReqSignVerifyFalseException;
import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ResHttpStatusDefineException;
import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ResSignVerifyFalseException;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;

public class SignatureInterceptor implements Interceptor {
    public Context context;

    public SignatureInterceptor(Context context) {
        this.context = context;
    }

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) {
        Response response = null;
        try {
            Request request = chain.request();
            response = chain.proceed(request);
            String sign = response.header("Signature");
            String path = request.url().encodedPath();
            // Excluded paths skip every check and return the response as it came.
            if (!SignatureExclusions.paths.containsKey(path)) {
                boolean verified = false;
                byte[] resultBytes = null;
                ReqSignVerifyFalseException requestSignError = null;
                ResHttpStatusDefineException httpStatusError = null;
                try {
                    BufferedSource source = response.body().source();
                    try {
                        // Requests the whole body into the buffer. A read failure is caught and
                        // only formatted, so the checks go on with whatever was buffered.
                        source.request(Long.MAX_VALUE);
                    } catch (IOException e) {
                        String errorDetail = Log.getStackTraceString(e);
                    }
                    // Read a copy so the body stays available to later consumers
                    resultBytes = source.getBuffer().clone().readByteArray();
                    // Any exception in this block leaves verified false. That later throws
                    // ResSignVerifyFalseException unless a more specific error is found first.
                    verified = CertificateParser.verify(LocaleProvider.getServerPublicKey(context), resultBytes, sign);
                } catch (Exception e) {
                }
                if (resultBytes != null) {
                    // Failures while URL-decoding the message or parsing the JSON are swallowed,
                    // so the signature result alone decides.
                    try {
                        // Codes 900 to 950 become ResHttpStatusDefineException with the decoded
                        // status message; for example, a code of 905 skips the JSON check.
                        if (response.code() >= 900 && response.code() <= 950) {
                            httpStatusError = new ResHttpStatusDefineException(URLDecoder.decode(response.message(), "UTF-8"), response.code());
                        } else {
                            BaseEncResponse resp = JsonUtil.fromJson(new String(resultBytes), BaseEncResponse.class);
                            if (resp.TransCode == 123) {
                                requestSignError = new ReqSignVerifyFalseException(resp.TransCode, resp.TransMsg);
                            }
                        }
                    } catch (Exception e1) {
                    }
                }
                // Precedence: status-code error first, then request-signature error, then failed
                // verification. A verified response with neither error is returned.
                if (httpStatusError != null) {
                    throw httpStatusError;
                } else if (requestSignError != null) {
                    throw requestSignError;
                } else if (!verified) {
                    throw new ResSignVerifyFalseException();
                }
            }
            return response;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
