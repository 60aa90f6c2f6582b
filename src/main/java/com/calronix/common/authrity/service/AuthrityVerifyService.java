/*
 * Service the filter and interceptor call to verify a request, which also lists a user's viewable
 * URLs and encrypts bytes with a key, with hex output.
 */
package com.calronix.common.authrity.service;

import com.calronix.common.authrity.entity.UrlItem;

import java.util.List;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

public interface AuthrityVerifyService {
    /**
     * Called with the live request and response by AuthenticationFilter and
     * AuthenticationInterceptor, which treat false as a failed login.
     */
    boolean authenticationValidate(ServletRequest request, ServletResponse response);
    List<UrlItem> getViewUrlListByUserId(Long userId);
    byte[] encryptMode(byte[] password, byte[] keyBytes);
    String byte2Hex(byte[] b);
}
