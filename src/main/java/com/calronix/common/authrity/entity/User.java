/*
 * Holds one login account as a mutable, serializable bean: its own scalar fields plus references
 * to a CompanyOrgan, a Dept and an Employee that the setters store as given, without copying or
 * loading them. Callers build this graph by setting each part, and nothing here fills dept or
 * employee from organId or userId. Equality, hashing, copying and the string form are delegated to
 * EntityHelp, as in the other entities.
 */
package com.calronix.common.authrity.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.util.Date;

public class User implements Serializable{
	
	private static final long serialVersionUID = 1L;

	private Long userId;
	
	private String userName;	

	/**
	 * Kept apart from the String needChangePass; nothing here derives one from the other, so each
	 * is set on its own.
	 */
	private Date passwordChange;
	
	private String needChangePass;
	
	private String defaultLang;
	
	private String userDisable;
	
	private String disableCause;
	
	/**
	 * invalidLogin and fpInvalidLogin are Long wrappers that stay null until set; a caller
	 * counting up from them must treat null as the start, since unboxing null throws
	 * NullPointerException.
	 */
	private Long invalidLogin;
		
	private String latestIp;
		
	/**
	 * No setter here moves latestIp into latestIpOld, or latestLoginTime into latestLoginOld, so
	 * callers copy the current value across before storing a new one.
	 */
	private String latestIpOld;
		
	private Date latestLoginTime;

	private Date latestLoginOld;
	
	private Date latestLogoutTime;
	
	private Date latestAccessTime;
	
	private String fingerprintStatus;
	
	private String fingerprintCollectStatus;
	
	private Long fpInvalidLogin;
	
	private String organId;	

	/**
	 * Stored and returned exactly as set; this class applies no hashing or encoding of its own.
	 */
	private String password;

	private String realName;
	
	private Date createDate;
	
	private Long userType;
	
	//与公司机构表关联
	private CompanyOrgan companyOrgan;
	//与部门表关联
	private Dept dept;
	//与员工表关联
	private Employee employee;
	
	//被授权用户的id
	private Long authorizedUserId;
	
	private String judge;
	

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getUserId() {
		return userId;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}
	
	public void setPasswordChange(Date passwordChange) {
		this.passwordChange = passwordChange;
	}
	
	public Date getPasswordChange() {
		return passwordChange;
	}
	
	public void setNeedChangePass(String needChangePass) {
		this.needChangePass = needChangePass;
	}
	
	public String getNeedChangePass() {
		return needChangePass;
	}
	
	public void setDefaultLang(String defaultLang) {
		this.defaultLang = defaultLang;
	}
	
	public String getDefaultLang() {
		return defaultLang;
	}
	
	public void setUserDisable(String userDisable) {
		this.userDisable = userDisable;
	}
	
	public String getUserDisable() {
		return userDisable;
	}	
	
	public CompanyOrgan getCompanyOrgan() {
		return companyOrgan;
	}

	public void setCompanyOrgan(CompanyOrgan companyOrgan) {
		this.companyOrgan = companyOrgan;
	}

	public Dept getDept() {
		return dept;
	}

	/**
	 * Stores the reference itself, so later changes to that Dept show through this User; the same
	 * holds for setEmployee and setCompanyOrgan.
	 */
	public void setDept(Dept dept) {
		this.dept = dept;
	}

	public Employee getEmployee() {
		return employee;
	}

	public void setEmployee(Employee employee) {
		this.employee = employee;
	}

	public void setDisableCause(String disableCause) {
		this.disableCause = disableCause;
	}

	public String getDisableCause() {
		return disableCause;
	}

	public void setInvalidLogin(Long invalidLogin) {
		this.invalidLogin = invalidLogin;
	}

	public Long getInvalidLogin() {
		return invalidLogin;
	}

	public void setLatestIp(String latestIp) {
		this.latestIp = latestIp;
	}

	public String getLatestIp() {
		return latestIp;
	}

	public void setLatestIpOld(String latestIpOld) {
		this.latestIpOld = latestIpOld;
	}

	public String getLatestIpOld() {
		return latestIpOld;
	}

	public void setLatestLoginTime(Date latestLoginTime) {
		this.latestLoginTime = latestLoginTime;
	}

	public Date getLatestLoginTime() {
		return latestLoginTime;
	}

	public void setLatestLoginOld(Date latestLoginOld) {
		this.latestLoginOld = latestLoginOld;
	}

	public Date getLatestLoginOld() {
		return latestLoginOld;
	}

	public void setLatestLogoutTime(Date latestLogoutTime) {
		this.latestLogoutTime = latestLogoutTime;
	}

	public Date getLatestLogoutTime() {
		return latestLogoutTime;
	}

	public void setLatestAccessTime(Date latestAccessTime) {
		this.latestAccessTime = latestAccessTime;
	}

	public Date getLatestAccessTime() {
		return latestAccessTime;
	}

	public void setFingerprintStatus(String fingerprintStatus) {
		this.fingerprintStatus = fingerprintStatus;
	}

	public String getFingerprintStatus() {
		return fingerprintStatus;
	}

	public void setFingerprintCollectStatus(String fingerprintCollectStatus) {
		this.fingerprintCollectStatus = fingerprintCollectStatus;
	}

	public String getFingerprintCollectStatus() {
		return fingerprintCollectStatus;
	}

	public void setFpInvalidLogin(Long fpInvalidLogin) {
		this.fpInvalidLogin = fpInvalidLogin;
	}

	public Long getFpInvalidLogin() {
		return fpInvalidLogin;
	}

	public void setOrganId(String organId) {
		this.organId = organId;
	}

	public String getOrganId() {
		return organId;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPassword() {
		return password;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getRealName() {
		return realName;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setUserType(Long userType) {
		this.userType = userType;
	}

	public Long getUserType() {
		return userType;
	}

	public Long getAuthorizedUserId() {
		return authorizedUserId;
	}

	public String getJudge() {
		return judge;
	}

	public void setJudge(String judge) {
		this.judge = judge;
	}

	public void setAuthorizedUserId(Long authorizedUserId) {
		this.authorizedUserId = authorizedUserId;
	}

	/**
	 * equals and hashCode both go through EntityHelp and must stay paired, so users that are equal
	 * keep the same hash code in sets and maps.
	 */
	@Override
	public boolean equals(Object other) {
		return EntityHelp.voEquals(this, other);
	}
	@Override
	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}
	/**
	 * The copy comes wholly from EntityHelp.voClone, so whether the referenced Dept, Employee and
	 * CompanyOrgan are shared or copied is decided there; callers cast the Object result back to
	 * User.
	 */
	@Override
	public Object clone() {				
		return EntityHelp.voClone(this);				
	}
	/**
	 * Object.toString calls the overridden hashCode, so the prefix holds the class name and the
	 * EntityHelp hash in hex, then a colon and the voToString text.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString()).append(":").append(EntityHelp.voToString(this));
		return sb.toString();
	}	

}
