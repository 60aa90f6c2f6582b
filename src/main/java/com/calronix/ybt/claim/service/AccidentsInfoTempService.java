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
   * @param createUser 创建人
   */
   void deleteAll(String createUser);

  /**
   * 修改接受登记信息
   * @param deleted 删除的事故人员信息JSON
   * @param updated 修改的事故人员信息JSON
 * @param fileUploadId 上传文件ID
   */
  void updateAccidentTemp(String deleted, String updated, long fileUploadId);

  /**
   *  理赔临时表中的单证数量和单证字号
   *
   * @param fileUploadId 上传文件ID
   * @return Map<String, String> map
   */
  Map<String, String> sumValidNumBillAndFontSize(long fileUploadId);

  /**
   *  保存接受登记信息
   *
   * @param claimInfo 身故重疾信息
   * @param fileUploadId 上传文件ID
   * @param user 用户
   * @return ClaimInfo
   */
  ClaimInfo saveReceivingAddJsp(ClaimInfo claimInfo, long fileUploadId, User user);
}
