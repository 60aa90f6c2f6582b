package com.calronix.ybt.claim.service;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.AccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimInfo;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutClaimInfo;

import java.util.List;
import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

/**
 * @用途：AccidentsInfoService
 */
public interface AccidentsInfoService extends BaseService<AccidentsInfo> {
  /**
   *  保存接受登记信息
   * @param claimInfo 身故重疾信息
   * @param updated 事故人员信息JSON
   * @param user 用户
   * @return ClaimInfo
   */
  ClaimInfo saveReceivingAddJsp(ClaimInfo claimInfo, String updated, User user);

  /**
   *  有效的单证数量和单证最大 字号
   *
   * @param updated 事故人员信息JSON
   * @return map
   */
  Map<String, String> sumValidNumBillAndFontSize(String updated);

  /**
   *  获取有效的单证数量和单证最大 字号
   *
   * @param claimInfoId 理赔信息ID
   * @param updated 事故人员信息JSON
   * @return Map<String,String>
   */
  Map<String,String> validNumBillAndFontSize( long claimInfoId, String updated);

  /**
   * 保存分案信息
   * @param addList 添加分案实体
   * @param sublist 修改分案实体
   * @param claimInfo 身故重疾理赔保单险种信息
   */
  void saveReceiving(List<AccidentsInfo>addList,List<AccidentsInfo>sublist,ClaimInfo claimInfo);

  /** 身故 重疾
   *  全部 有效的单证数量和单证最大 字号
   *
   * @param claimInfoId 理赔信息ID
   * @param updated 事故人员信息JSON
   * @return Map<String,String>
   */
  Map<String,String> validTotalNumBillAndRequiredFontSize( long claimInfoId, String updated);

  /**
   * 转黄时更新分案信息
   *
   * @param accidentsInfoList 己存在的分案
   * @param claimInfo 身故重疾理赔保单险种信息
   */
  void updateTransfer(List<AccidentsInfo> accidentsInfoList, ClaimInfo claimInfo);

  /**
   * 按条件分页查询分案
   */
 PageList<AccidentsInfo> getByCondition2(PageList<AccidentsInfo> pageList);

  /**
   *  根据批次号 查询分案
   * @param claimInfoId 理赔信息ID
   * @return list
   */
  List<AccidentsInfo> queryAllByArithmeticId(long claimInfoId);

  /**
   * 根据Id集合批量删除
   * @param  ids Id集合
   * @return 删除数量
   */
  int batchDeleteByIds(List ids);
  /**
   *  导入上传影像附件信息
   *
   * @param file 上传文件
   * @param user 用户
   * @return AccidentsInfo
   */
  AccidentsInfo uploadFile(MultipartFile file, User user);

  /**
   *  跟据身故重疾理赔ID 删除分案
   *
   * @param claimInfoId 身故重疾ID
   */
  void deleteByClaimInfoId(long claimInfoId);

  /**
   *  跟据序列号查询理赔信息
   *
   * @param SerialNumber 序列号
   * @return OutClaimInfo
   */
  OutClaimInfo getClaimInfoBySerialNumber(String SerialNumber);

  /**
   *  跟据保单号查询交易类型编码
   * @param policyCode 保单号
   * @return String
   */
  String getTransTypeCodeByPolicyCode(String policyCode);
}
