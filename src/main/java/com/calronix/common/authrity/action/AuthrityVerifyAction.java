/*
 * Offers three small browser helpers under /AuthrityVerifyAction: one encrypts the current server
 * time with 3DES through ThreeDes and returns it as a hex string, one sets a long-lived cookie
 * named by the caller, and one reads that cookie back. Each answers with a map whose "ret" is "0",
 * and the encryption and cookie read also return "data". The class also carries a pair of
 * byte-level DESede encrypt and decrypt helpers that take the key bytes first and the data second.
 */
package com.calronix.common.authrity.action;

import com.calronix.common.authrity.service.AuthrityVerifyService;
import com.calronix.common.authrity.utils.ThreeDes;
import com.calronix.common.tools.base.action.BaseAction;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/AuthrityVerifyAction")
public class AuthrityVerifyAction  extends BaseAction{
/**
 * The logger is created from AuUserAction.class, so these debug lines appear under that class's
 * logger name.
 */
private Log LOG = LogFactory.getLog(AuUserAction.class);
	@Autowired(required = true)
	private AuthrityVerifyService  authrityVerifyService;
	
	/**
	 * 用3DES加密当前时间并以十六进制字符串返回
	 * @param session
	 * @param request
	 */
	@RequestMapping("verifyDes")
	@ResponseBody()
	public Object update(HttpSession session,HttpServletRequest request) throws UnsupportedEncodingException{
		Map<Object,Object> modelMap = new HashMap<Object,Object>();
		// The pattern always yields 17 characters: eight date digits, a space, then HH:mm:ss.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
		String currentTime = sdf.format(new Date());
		String key = "REPLACE_WITH_3DES_KEY"; 
		LOG.debug("加密前的字符串:"+currentTime);
		// The formatted time holds only digits, a space and colons, so getBytes gives the same
		// bytes under any ASCII-compatible default charset. ThreeDes takes the data first and the
		// key second.
		byte[] secretArr =ThreeDes.encryptMode(currentTime.getBytes(), key);
		LOG.debug("加密后的字符串:"+new String(secretArr));   
		modelMap.put("ret", "0");
		// The client receives the cipher bytes as a hex string, not the raw bytes logged above.
		modelMap.put("data", ThreeDes.bytesToHexString(secretArr));
		return modelMap;
	}
	
	/**
	 * 添加Cookie
	 * @param session
	 * @param request
	 * @param response
	 * @param cookieType Cookie名称
	 */
	@RequestMapping("addCookie")
	@ResponseBody
	public Object addQureyCookie(HttpSession session,HttpServletRequest request,HttpServletResponse response,String cookieType) throws UnsupportedEncodingException{
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		try {
			Cookie _Cookie = new Cookie(cookieType,"1");
			// 60*60*24*365*5 is 157,680,000 seconds, five 365-day years, which fits comfortably in
			// an int.
			_Cookie.setMaxAge(60 * 60 * 24 * 365 * 5);
			response.addCookie(_Cookie);
		} catch (Exception e) {
		}
		// "ret" is "0" whether or not the cookie was added, because the catch above discards any
		// exception.
		modelMap.put("ret", "0");
		return modelMap;
	}
	
	/**
	 * 查询Cookie
	 * @param session
	 * @param request
	 * @param response
	 * @param cookieType Cookie名称
	 */
	@RequestMapping("queryCookie")
	@ResponseBody
	public Object queryCookie(HttpSession session,HttpServletRequest request,HttpServletResponse response,String cookieType) throws UnsupportedEncodingException{
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		String isTip = "";
		// getCookies returns null when the request carries no cookies, hence the null check before
		// the loop.
		Cookie[] cookie = request.getCookies();
		if (cookie != null) {
			for (int i = 0; i < cookie.length; i++) {
				Cookie cook = cookie[i];
				// Names match ignoring case and later matches overwrite earlier ones, so the last
				// matching cookie wins; a null cookieType matches nothing and "data" stays the
				// empty string.
				if (cook.getName().equalsIgnoreCase(cookieType)) {
					LOG.debug(cookieType + "=" + cook.getValue().toString());
					isTip = cook.getValue().toString();
				}
			}
		}
		modelMap.put("ret", "0");
		modelMap.put("data", isTip);
		return modelMap;
	}
	
	
	 // 加密方法 
    public byte[] encryptMode(byte[] keybyte,byte[] src) 
    { 
        // The parameters here are key first, then data, the reverse of ThreeDes.encryptMode.
        try 
        { 
            //生成密钥 
            SecretKey deskey = new SecretKeySpec(keybyte, "DESede"); 
            //加密 
            Cipher c1 = Cipher.getInstance("DESede"); 
            // A bare "DESede" lets the provider choose mode and padding (ECB with PKCS5Padding
            // under SunJCE); init rejects key bytes of an invalid length.
            c1.init(Cipher.ENCRYPT_MODE,deskey); 
            return c1.doFinal(src); 
        } 
        catch (Exception e) 
        { 
            e.printStackTrace(); 
            // Any failure, including an invalid key or a null input, prints the stack trace and
            // returns null, so callers must check for null.
            return null; 
        }                 
    }     
        
     // 解密方法 
    public byte[] decryptMode(byte[] keybyte, byte[] src) 
    { 
        try 
        { 
            //生成密钥 
            SecretKey deskey = new SecretKeySpec(keybyte, "DESede"); 
            //解密 
            Cipher c1 = Cipher.getInstance("DESede"); 
            // Decryption works only with the same key bytes and the same default DESede
            // transformation that encryptMode used.
            c1.init(Cipher.DECRYPT_MODE, deskey); 
            return c1.doFinal(src);
        } 
        catch (Exception e) 
        { 
            e.printStackTrace(); 
            return null; 
        } 
    } 
}
