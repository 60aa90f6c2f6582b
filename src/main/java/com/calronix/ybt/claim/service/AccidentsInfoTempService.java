package com.calronix.ybt.claim.service;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.AccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimInfo;

import java.util.Map;

/**
 * @用途：AccidentsInfoTempService
 */
public interface AccidentsInfoTempService extends BaseService<AccidentsInfo> {
  /**
   * 删除全部临时分案信息
   * @param claimAcceptInfoId 报案信息ID
   */
   void deleteAll(String claimAcceptInfoId);

  /**
   * 修改接受登记信息
   * @param policyCode 保单号
   * @param claimAcceptInfoId 接受登记信息ID
 * @param claimAcceptInfo 理赔临时与理赔正式共同产品表 (法定的 商业的)
   */
  void updateAccidentTemp(String policyCode, String claimAcceptInfoId, long claimAcceptInfo);

  /**
   *  理赔临时表中的单证数量和单证字号
   *
   * @param accidentId 分案Id
   * @return Map<String, String> map
   */
  Map<String, String> sumValidNumBillAndFontSize(long accidentId);

  /**
   *  保存接受登记信息
   *
   * @param claimInfo 身故重疾信息
   * @param pId 保单参数ID
   * @param user 用户
   * @return ClaimInfo
   */
  ClaimInfo saveReceivingAddJsp(ClaimInfo claimInfo, long pId, User user);
}
