/*
 * Declares the service for ClaimBillInfo records, typed through BaseService. Saving goes through
 * add, update or auditUpdate, each taking the bill, a customizationMainId and ClaimFeeClassInfo[]
 * and ClaimFeeInfo[] arrays, and returning a raw Map. Exports use Apache POI HSSFWorkbook.
 * getClaimBillExportListAllcount accepts the List<ClaimBillExport> that
 * ClaimAccidentsInfoService.querySqlPJ returns.
 */
package com.calronix.ybt.claim.service;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.basefeature.entity.CustomizationMain;
import com.calronix.ybt.claim.entity.ClaimBillInfo;
import com.calronix.ybt.claim.entity.ClaimFeeClassInfo;
import com.calronix.ybt.claim.entity.ClaimFeeInfo;
import com.calronix.ybt.claim.until.export.Entity.ClaimBillExport;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public interface ClaimBillInfoService
        extends BaseService<ClaimBillInfo> {
	
	/**
	 * 理算页面保存事件
	 */
	Map auditUpdate(ClaimBillInfo cbi, long customizationMainId, ClaimFeeClassInfo[] claimFeeClassInfoList,
			ClaimFeeInfo[] claimFeeInfoList);

	/**
	 * Takes ids as a List<Long>, while getClaimBillExportListAllcount below takes ready-built
	 * ClaimBillExport rows; both return an HSSFWorkbook.
	 */
	HSSFWorkbook getClaimBillExportListAll(HSSFWorkbook wb, List<Long> ids);

	HSSFWorkbook getClaimBillExportListAllcount(HSSFWorkbook wb,
			List<ClaimBillExport> list);

	Map<Object, Object> getClaimBillExportList(List<Long> ids);
	
	/**
	 * Overloads getClaimBillExportList with a workbook-filling variant and a bill code.
	 */
	HSSFWorkbook getClaimBillExportList(HSSFWorkbook wb,List<Long> ids, String billCode);
	
	List<ClaimBillInfo> getListByClaimAccidentsInfoId(long id);
	
	List<ClaimBillInfo> getListByCAInfoId(Map params);
	
	List<ClaimBillInfo> getListByClaimAcceptInfoId(long id);
	
	/**
	 * getCustomInfoByOrgCode, getCustomInfoByCustomId and getCustomInfoByBillId all return
	 * CustomizationMain, keyed by a User, a Long, and a bill id with a policyCode respectively.
	 */
	CustomizationMain getCustomInfoByOrgCode(User user);

	CustomizationMain getCustomInfoByCustomId(Long id);

	/**
	 * Unlike update, add also takes a product id and a liability id, both boxed.
	 */
	Map add(ClaimBillInfo claimBillInfo, long customizationMainId, ClaimFeeClassInfo[] feeClassInfo,
                    ClaimFeeInfo[] feeInfo, Long productId, Long liabId);
	
	/**
	 * The same arrays as add, without the product id or the liability id.
	 */
	Map update(ClaimBillInfo claimBillInfo, long customizationMainId, ClaimFeeClassInfo[] feeClassInfo,
                    ClaimFeeInfo[] feeInfo);

	boolean isInValiDate(Date visStartDate, Long productId, Long claimRecognizeeInfoId);

	/**
	 * The raw Map results of valiDateProductEnd and valiDateProductEnd1 carry no compile-time key
	 * or value types.
	 */
	Map valiDateProductEnd(ClaimBillInfo claimBillInfo);

	void isAllAdjustment(Long id);

	void updateMedicalDirToNull(Long id);

	PageList<ClaimBillInfo> getListByCondition(PageList<ClaimBillInfo> pageC);

	PageList<ClaimBillInfo> getBySimpleCondition(PageList<ClaimBillInfo> p);

	CustomizationMain getCustomInfoByBillId(Long claimBillInfoId,
			String policyCode);

	Map valiDateProductEnd1(ClaimBillInfo claimBillInfo);

	void updateDeclaredAmount(long claimBillInfoId);
}
