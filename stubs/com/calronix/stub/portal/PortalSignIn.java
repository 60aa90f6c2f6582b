package com.calronix.stub.portal;

import com.calronix.common.authrity.utils.ThreeDes;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

/**
 * STAND-IN for the sign-in portal (not part of the product). The real portal hands a signed-in user
 * over to this application with {@code userId} and {@code validateCode}: the current time
 * {@code yyyy-MM-dd HH:mm:ss}, 3DES-encrypted with the shared KEY_BYTES, in hex. This stand-in
 * issues such a code for a user id, using KEY_BYTES from config.properties.
 *
 * Run (after mvn compile):
 *   java -cp target/classes:$HOME/.m2/repository/log4j/log4j/1.2.17/log4j-1.2.17.jar com.calronix.stub.portal.PortalSignIn [userId] [url]
 */
public class PortalSignIn {

    /** The validateCode for the given moment. */
    public static String validateCode(String keyBytes, Date time) {
        String text = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);
        return ThreeDes.bytesToHexString(ThreeDes.encryptMode(text.getBytes(), keyBytes));
    }

    public static void main(String[] args) throws Exception {
        String userId = args.length > 0 ? args[0] : "1";
        String baseUrl = args.length > 1 ? args[1] : "http://localhost:8080/ybt/AuMenuAction/getMenusList";
        Properties config = new Properties();
        InputStream in = PortalSignIn.class.getResourceAsStream("/config.properties");
        try {
            config.load(in);
        } finally {
            in.close();
        }
        String code = validateCode(config.getProperty("KEY_BYTES"), new Date());
        System.out.println(baseUrl + "?userId=" + userId + "&validateCode=" + code);
    }
}
