/*
 * Decides whether a servlet request may proceed. Paths on a configured exclusion list pass at
 * once; otherwise the User cached in the session is used, or, when there is none or the request
 * names a different userId together with a validateCode, a time-stamped token is decrypted,
 * checked against an allowed clock difference, and the named user is loaded with employee,
 * department and organ and stored in the session. Last, when the servlet path is a
 * permission-controlled URL, the user's granted view URLs must contain it. The class also holds
 * cipher and hex conversion helpers.
 */
package com.calronix.common.authrity.service.impl;

import com.calronix.common.authrity.dao.AuthrityVerifyDao;
import com.calronix.common.authrity.dao.CompanyOrganDao;
import com.calronix.common.authrity.dao.DeptDao;
import com.calronix.common.authrity.dao.EmployeeDao;
import com.calronix.common.authrity.dao.UserDao;
import com.calronix.common.authrity.entity.Employee;
import com.calronix.common.authrity.entity.UrlItem;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.service.AuthrityVerifyService;
import com.calronix.common.authrity.utils.ThreeDes;
import com.calronix.common.tools.base.exception.ServiceException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("authrityVerifyService")
public class AuthrityVerifyServiceImpl implements AuthrityVerifyService {

    private static final Logger LOG = Logger.getLogger(AuthrityVerifyServiceImpl.class);
    @Autowired
    private AuthrityVerifyDao authrityVerifyDao;
    /**
     * Injected from configuration and handed unchanged to ThreeDes.decryptMode as the token key.
     */
    @Value("${KEY_BYTES}")
    String KEY_BYTES;
    /**
     * Names both the key spec and the Cipher transformation in encryptMode; decryptMode takes its
     * algorithm as an argument instead.
     */
    @Value("${ALGORITHM}")
    String ALGORITHM;
    /**
     * In seconds, multiplied by 1000 before comparison; a value of 300 allows a token timestamp up
     * to 300000 ms away from now.
     */
    @Value("${EXPIRED_TIME}")
    long EXPIRED_TIME;//登录时间间隔
    @Autowired
    private UserDao userDao;
    @Autowired
    private EmployeeDao employeeDao;
    @Autowired
    private DeptDao deptDao;
    @Autowired
    private CompanyOrganDao companyOrganDao;
    /**
     * A '$'-separated list of request paths, each compared exactly by isHttpClient.
     */
    @Value("${EXC_ACTIONS}")
    private String excActions;

    public boolean authenticationValidate( ServletRequest request ,ServletResponse response ) {
        // Excluded paths skip both the session check and the URL permission check.
        if( this.isHttpClient(request) ) {
            if(LOG.isDebugEnabled()) { LOG.debug("特殊action 无须校验权限"); }
            return true;
        }
        boolean checked = true;
        Calendar now = Calendar.getInstance();
        HttpServletRequest req = ((HttpServletRequest) request);
        String url = req.getServletPath();
        // getSession() with no argument creates a session when none exists.
        HttpSession session = req.getSession();

        LOG.debug(new StringBuilder("开始进行登录检查！收到的session=").append(session).toString());

        LOG.debug(new StringBuilder("从配置文件中获取到的关键密钥 ,过期时间为：EXPIRED_TIME=").append(EXPIRED_TIME)
                .append("秒").toString());

        Object obj = session.getAttribute("USER_INFO_KEY");
        User user = obj != null ? (User) obj : null;

        // Re-authentication runs when the session has no user, or when validateCode and userId are
        // both present and userId differs from the session user's id; for example session user 5
        // with userId=7 switches the session to user 7. A non-numeric userId makes Long.parseLong
        // throw NumberFormatException.
        if (session == null || user == null
            || (!StringUtils.isBlank(request.getParameter("validateCode"))
                    && !StringUtils.isBlank(request.getParameter("userId")) && user.getUserId().longValue() != Long
                    .parseLong(request.getParameter("userId"))))/* 判断session中有没有登入信息 */{
            /* 判断是否新登录 */
            if (StringUtils.isBlank(request.getParameter("validateCode"))) {
                // Without a validateCode there is no token to authenticate with, so the request is
                // rejected with an exception instead of returning false.
                LOG.warn("登录验证失败或登录已失效，请重新进入！");
                throw new ServiceException("登录验证失败或登录已失效，请重新进入！");
            }
            /* 用户信息解密 */
            byte[] myMsgArr = ThreeDes.decryptMode(
                    ThreeDes.hexStringToBytes(request.getParameter("validateCode"))
                    , KEY_BYTES);
            // Uses the platform default charset; the decrypted text must be a timestamp in the
            // yyyy-MM-dd HH:mm:ss format parsed below.
            String descryptionStr =  new String(myMsgArr);
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long currentTime = now.getTimeInMillis();
            long validateTime = 0;
            try {
                // On a ParseException validateTime stays 0, the epoch, so the difference from now
                // becomes very large and the expiry check below fails for ordinary settings.
                validateTime = sf.parse(descryptionStr).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (LOG.isDebugEnabled()) {
                LOG.debug(new StringBuilder("时间差为（毫秒）：").append(Math.abs(currentTime - validateTime)).toString());
                LOG.debug(new StringBuilder("允许最大时间差为（毫秒）：").append(1000L * EXPIRED_TIME).toString());
            }
            /* 判断是否有效period */
            if (Math.abs(currentTime - validateTime) >= 1000L * EXPIRED_TIME) {
                /* 超时，不通过 */
                checked = false;
                LOG.debug("请求时间超时，请重新登录！");
                return checked;
            }
            // A missing userId falls back to "0", which is looked up like any other id; no
            // matching user returns false.
            long userId = Long.parseLong(
                    request.getParameter("userId") != null ? request.getParameter("userId") : "0");
            user = userDao.getByPrimaryKey(userId);
            if (user == null) {
                return false;
            }
            Employee emp = employeeDao.getByPrimaryKey( user.getUserId() );
            user.setEmployee(emp);
            // Relies on the employee loaded on the previous line, so these lookups must keep this
            // order.
            user.setDept(deptDao.getByPrimaryKey( emp.getDeptId() ));
            user.setCompanyOrgan(companyOrganDao.getByPrimaryKey( user.getOrganId() ));
            /* 保存验证通过的信息 */
            if (request.getParameter("authorizedUserId") != null) {
                // Optional; a non-numeric value throws NumberFormatException from Long.valueOf.
                user.setAuthorizedUserId(Long.valueOf(request.getParameter("authorizedUserId")));
            }
            // Caching the user lets later requests from this session skip decryption until a
            // differing userId arrives.
            session.setAttribute("USER_INFO_KEY", user);
        }
        long userId = user.getUserId();
        /* 登陆信息存在 */
        if (getViewUrlListByPermission(url)) {
            List<UrlItem> items = this.getViewUrlListByUserId(userId);
            checked = false;
            // The servlet path must equal a granted viewUrl exactly; an empty list leaves checked
            // false.
            for (int i = 0; i < items.size(); i++) {
                if (url.equals(items.get(i).getViewUrl())) {
                    checked = true;
                    break;
                } else {
                    checked = false;
                }
            }
            return checked;
        }

        return checked;
    }

    /**
     * 使用key对byte[]解密算法
     */
    protected byte[] decryptMode(byte[] keybyte, byte[] src, String algorithm) {
        try {
            /*
             * 生成密钥
             */
            SecretKey deskey = new SecretKeySpec(keybyte, algorithm);
            /*
             * 实例化Cipher对象，它用于完成实际的加密操作
             */
            Cipher c1 = Cipher.getInstance(algorithm);
            /*
             * 初始化Cipher对象，设置为解密模式
             */
            c1.init(Cipher.DECRYPT_MODE, deskey);
            return c1.doFinal(src);/* 在单一方面的加密或解密 */
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<UrlItem> getViewUrlListByUserId(Long userId) {
        return authrityVerifyDao.getViewUrlListByUserId(userId);
    }

    public boolean getViewUrlListByPermission(String url) {
        // A non-zero count from the DAO marks the URL as permission-controlled.
        return authrityVerifyDao.getViewUrlListByPermission(url) != 0;   
    }

    /**
     * 使用key与byte[]加密算法
     */
    public byte[] encryptMode(byte[] keybyte, byte[] src) {
        try {
            /*
             * 生成密钥
             */
            SecretKey deskey = new SecretKeySpec(keybyte, ALGORITHM);
            /*
             * 实例化Cipher对象，它用于完成实际的加密操作
             */
            Cipher c1 = Cipher.getInstance(ALGORITHM);
            /*
             * 初始化Cipher对象，设置为加密模式
             */
            c1.init(Cipher.ENCRYPT_MODE, deskey);
            /*
             * 执行加密操作
             */
            return c1.doFinal(src);
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Strips quotes, braces, spaces and "0x", splits on commas, and turns the first two characters
     * of each token into one byte; "{0x1A, 0x2B}" becomes "1A,2B" and then {0x1A, 0x2B}. A token
     * shorter than two characters throws ArrayIndexOutOfBoundsException, and characters after the
     * second are ignored.
     */
    protected byte[] HexStringToByteArray(String str) {
        str = str.replace("\"", "");
        str = str.replace("}", "");
        str = str.replace("{", "");
        str = str.replace(" ", "");
        str = str.replace("0x", "");
        String[] strList = str.split(",");
        byte[] buffer = new byte[strList.length];
        for (int i = 0; i < strList.length; i++) {
            byte[] tmp = strList[i].getBytes();
            buffer[i] = uniteBytes(tmp[0], tmp[1]);
        }
        return buffer;
    }

    /**
     * Each character is read as a hex digit through Byte.decode; the first is shifted into the
     * high nibble, whose low four bits are then zero, so the XOR acts as an OR: '1','A' gives 0x10
     * ^ 0x0A = 0x1A.
     */
    protected byte uniteBytes(byte src0, byte src1) {
        byte _b0 = Byte.decode("0x" + new String(new byte[] {src0}));
        _b0 = (byte) (_b0 << 4);
        byte _b1 = Byte.decode("0x" + new String(new byte[] {src1}));
        byte ret = (byte) (_b0 ^ _b1);
        return ret;
    }

    /**
     * 字节转换为十六进制字符串
     */
    public String byte2Hex(byte[] b) {
        String hs = "";
        String stmp = "";
        for (int n = 0; n < b.length; n++) {
            stmp = (Integer.toHexString(b[n] & 0XFF));
            if (stmp.length() == 1) {
                hs = hs + "0" + stmp;
            } else {
                hs = hs + stmp;
            }
            if (n < b.length - 1) {}
        }
        return hs.toUpperCase();
    }
    
    public boolean isHttpClient( ServletRequest request  ) {
        String pageUri =  ( (HttpServletRequest)request ).getRequestURI() ;
        // Drops everything up to the first '/' at index 3 or later, so "/app/login.do" gives
        // "login.do"; with no such '/', indexOf returns -1 and the whole URI is kept.
        String uri = pageUri.substring( pageUri.indexOf("/",3 )+1 );
        String[] pageList =  excActions.split("\\$");
        for ( int i=0; i< pageList.length; i ++ ) {
            if(uri.equals( pageList[i])) {
                return true;
            }
        }
        return false;
    }
    
}
