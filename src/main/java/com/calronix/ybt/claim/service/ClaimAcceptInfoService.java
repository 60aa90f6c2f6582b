package com.calronix.ybt.claim.service;

import java.io.File;
import java.io.IOException;

import com.calronix.common.authrity.entity.AuDataDic;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.Body;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimBatchCancel;
import com.calronix.ybt.claim.entity.ClaimBatchVeto;
import com.calronix.ybt.claim.entity.ClaimBillInfo;
import com.calronix.ybt.claim.entity.ClaimInsureProduct;
import com.calronix.ybt.claim.entity.ClaimLock;
import com.calronix.ybt.claim.entity.ClaimNoRegister;
import com.calronix.ybt.claim.entity.ClaimOutPutTrack;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;
import com.calronix.ybt.claim.entity.ClaimPolicyInfoRequest;
import com.calronix.ybt.claim.entity.ReportCase;
import com.calronix.ybt.claim.until.interfaceEntity.ClaimRejectReturn;
import com.calronix.ybt.claim.until.interfaceEntity.InsuredAmountInfoRequest;
import com.calronix.ybt.claim.until.interfaceEntity.ResponseList;
import com.calronix.ybt.claim.until.interfaceEntity.SynchronousReturnEntity;
import com.calronix.ybt.claim.until.interfaceEntity.TransJson;
import com.calronix.ybt.claim.until.interfaceEntity.out.AcceptInfo;
import com.calronix.ybt.claim.until.interfaceEntity.out.AccidentsInfo;
import com.calronix.ybt.claim.until.interfaceEntity.out.BatchInfo;
import com.calronix.ybt.claim.until.interfaceEntity.out.ClaimAccident;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutVetoResponse;
import com.calronix.ybt.claim.until.interfaceEntity.out.SignBatchInfo;
import com.calronix.ybt.httpclient.entity.TransResult;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.List;
import java.util.Map;

import javax.jms.Message;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.web.multipart.MultipartFile;

/**
 * 理赔基础信息报案表 api
 */
public interface ClaimAcceptInfoService extends BaseService<ClaimAcceptInfo> {


  /**
   *  根据批次号查询报案信息
   *
   * @param batchCode 批次号
   * @return ClaimAcceptInfo
   */
  ClaimAcceptInfo getByBatchCode(String batchCode);

  /**
   *  选中批次号 查询受理号
   *
   * @param ids 报案ID集合
   * @return list
   */
  List<ClaimAcceptInfo> getBatchCodeByIds(List<Long> ids);


  /**
   *  判断是否签收
   *
   * @param id 报案实体ID
   * @return boolean
   */
  boolean checkSignUserNumber(Long id);


  /**
   *
   * 打印批次号条形码
   * @param ids 报案实体列表
   * @param response http
   *
   * @return map
   */
  Map<Object,Object> printOutPutClaimMsg(List<Long> ids, HttpServletResponse response);

  /**
   *  发送分案相关信息给核心
   *
   * @param id 报案实体ID
   * @param user 用户
   */
  void synchronousInterface(long id, User user);




  /**
   *  查询案件编号
   *
   * @param  claimAcceptInfoId 案件根据ID
   * @return ClaimAcceptInfo
   */
  ClaimAcceptInfo findRegisterByid(long claimAcceptInfoId);


  /**
   *  获取单证编号
   *
   * @param claimAcceptInfoId 报案实体id
   * @return Long
   */
  Long getBillNumByAcceptInfoId(long claimAcceptInfoId);

  /**
   *  导出表格数据
   *
   * @param  list 报案实体
   * @param  response http
   * @return map
   */
  Map<Object, Object> exportCasesList(List<ClaimAcceptInfo> list, HttpServletResponse response);

    /**
     * 将list变成zip文件并返回byte
     * @param list 数据
     * @param pathname 文件路径
     * @return zip文件字节
     */
  byte[] generateZipFile(Object list, String pathname);

  /**
   *  保存报案实体
   *
   * @param  claimAcceptInfo 报案实体
   * @param  claimPolicyId 保单表ID
   * @param  user 用户
   * @return ClaimAcceptInfo
   */
  ClaimAcceptInfo saveEntity(ClaimAcceptInfo claimAcceptInfo, Long claimPolicyId, User user);


  /**
   *  拒赔判断误任务ID是否拒赔专员或拒赔主管跳转
   *
   * @param  claimAcceptInfoId 报案实体
   * @return String
   */
  String skipToSignConfirmation(long claimAcceptInfoId, String flag, User user, String batchCode);

  /**
   *  拒赔判断误任务ID是否拒赔专员或拒赔主管跳转
   *
   * @param  claimAcceptInfoId 报案ID
   * @return ClaimAcceptInfo
   */
  ClaimAcceptInfo skipToSign01(long claimAcceptInfoId);

  /**
   *  跟据ID查询报案信息
   *
   * @param  claimAcceptInfoId 报案ID
   * @return ClaimAcceptInfo
   */
  ClaimAcceptInfo findByid2(long  claimAcceptInfoId);

  /**
   *  理赔基础信息
   *
   * @param  pageList 报案分页专用
   * @return PageList<ClaimAcceptInfo>
   */
  PageList<ClaimAcceptInfo> queryAcceptInfoList(PageList<ClaimAcceptInfo> pageList);

  /**
   *  理赔基础信息
   *
   * @param  pageList 报案分页专用
   * @return PageList<ClaimAcceptInfo>
   */
  PageList<ClaimAcceptInfo> queryAcceptInfoListReadOnly(PageList<ClaimAcceptInfo> pageList);

  /**
   *  核赔录入列表
   *
   * @param  pageList 报案分页专用
   * @return PageList<ClaimAcceptInfo>
   */
  PageList<ClaimAcceptInfo> queryBillEntryAcceptInfoList(PageList<ClaimAcceptInfo> pageList);

  /**
   *  核赔审核列表
   *
   * @param  pageList 报案
   * @return PageList<ClaimAcceptInfo>
   */
  PageList<ClaimAcceptInfo> queryAuditAcceptInfoList(PageList<ClaimAcceptInfo> pageList);

  /**
   *  核赔退回审核列表
   *
   * @param  pageList 核赔退回审核
   * @return PageList<ClaimAcceptInfo>
   */
  PageList<ClaimAcceptInfo> queryReturnAuditAcceptInfoList(PageList<ClaimAcceptInfo> pageList);

  /**
   *  待我审核 头部
   *
   * @param  pageList 报案工作分页
   * @return PageList<ClaimAcceptInfo>
   */
  PageList<ClaimAcceptInfo> queryAuditAcceptInfoListForUser(PageList<ClaimAcceptInfo> pageList);

  /**
   *  核赔退回审核列表 待我审核
   *
   * @param  pageList 核赔退回审核列表
   * @param  user 用户
   * @return PageList<ClaimAcceptInfo>
   */
  PageList<ClaimAcceptInfo> queryReturnAuditAcceptInfoListForUser(PageList<ClaimAcceptInfo> pageList, User user);



  /**
   *  获取登录人查看权限 外复件查询
   *
   * @param  pageList 核赔退回审核列表
   * @return PageList<ClaimAcceptInfo>
   */
  PageList<ClaimAcceptInfo> claimQueryAllList(PageList<ClaimAcceptInfo> pageList);

  /**
   *  查看面单号 状态以及邮寄地址
   *
   * @param  pageList 案件回执打印
   * @return PageList<ClaimOutPutTrack>
   */
  PageList<ClaimOutPutTrack> queryClaimOutPutTrack(PageList<ClaimOutPutTrack> pageList);


  /**
   *  查看面单号 状态以及邮寄地址
   *
   * @param  paramsMap 案件回执打印
   * @return List<ClaimOutPutTrack>
   */
  List<ClaimOutPutTrack>  queryOutCaseTrackMsg(Map paramsMap);
  /**
   *  查看面单号 状态以及邮寄地址
   *
   * @param  paramsMap 案件回执打印
   * @return List<ClaimOutPutTrack>
   */
  List<ClaimOutPutTrack>  queryOutCaseTrackMsgQ(Map paramsMap);

  /**
   *  查看签收列表
   *
   * @param  pageList 报案主表
   * @return PageList<ClaimAcceptInfo>
   */
  PageList<ClaimAcceptInfo> querySignList(PageList<ClaimAcceptInfo> pageList);


    /**
   *  查看已报第三方
   *
   * @param  pageList 报案主表
   * @param  user 用户
   * @param  flag 列表类型(public为公共)
   * @return PageList<ClaimAcceptInfo>
   */
  PageList<ClaimAcceptInfo>  queryReportedSignPublicList(PageList<ClaimAcceptInfo> pageList, User user, String flag);

  /**
   *  进位操作
   *
   * @param  policyCode 保单号
   * @return String
   */
  String calcuAmount(String policyCode);

  /**
   *  去掉小数
   *
   * @param  batchCode 批次号
   * @return String
   */
  String  getCalcuAmount(String batchCode);

  /**
   *  拒赔判断误任务ID是否拒赔专员或拒赔主管跳转
   *
   * @param  claimAcceptInfoId 报案
   * @return ClaimAcceptInfo
   */
  ClaimAcceptInfo skipToSign(long claimAcceptInfoId, String flag, User user
      , String batchCode, String payAmount);
  /**
   *  作废列表查询
   *
   * @param  pageList 报案分页
   * @return PageList<ClaimAcceptInfo>
   */

  PageList<ClaimAcceptInfo> queryCancelList(PageList<ClaimAcceptInfo> pageList);
  /**
   *  批量作废
   *
   * @param  claimAcceptInfoId 批次ID
   * @param  user 用户
   * @param  cancelReason 撤销原因
   * @param  cancelRemark 撤销备注
   */
  void batchCancel(Long claimAcceptInfoId, User user, String cancelReason, String cancelRemark);

  /**
   *  核赔录入退回列表
   *
   * @param  pageList 报案分页专用
   * @return PageList<ClaimAcceptInfo>
   */
  PageList<ClaimAcceptInfo> queryBillEntryAcceptInfoReturnList(PageList<ClaimAcceptInfo> pageList);

  /**
   *  是否收到过批次号 集合
   *
   * @param batchInfoId 批次号ID
   * @return ClaimAcceptInfo
   */
  ClaimAcceptInfo queryBatchInfoById(Long batchInfoId);

  /**
   *  核赔主管否决金额列表
   *
   * @param  pageList 报案分页专用
   * @return PageList<ClaimAcceptInfo>
   */
  PageList<ClaimAcceptInfo> chiefVetoAcceptInfoList(PageList<ClaimAcceptInfo> pageList);

  /**
   *  入账状态
   *
   * @param orgCode 机构号
   * @return String
   */
  String  getOrgCodeString(String orgCode);

  /**
   * Takes a report entity plus a String state and hands back a ClaimAcceptInfo. The contract does
   * not say whether the result is the same instance that was passed in, so callers should carry on
   * with the returned object rather than the argument.
   */
  ClaimAcceptInfo signed(ClaimAcceptInfo claimAcceptInfo, String claimAccidentsInfoStart);

  /**
   * Takes an array of uploaded files, so one call can carry several attachments, and an empty
   * array is a legal argument. The method returns nothing, so a failed upload can only be
   * reported to the caller by an exception.
   */
  void uploadAddFile(MultipartFile[] fileToUpload, Long claimAcceptInfoId, String flag, Long customId, User user);

  /**
   * The result is a boxed Boolean, so an implementation may return null as well as true or false.
   * Unboxing it straight into a boolean test would throw NullPointerException on null, so callers
   * should compare against Boolean.TRUE. The three IDs, the organ ID and the flag all point
   * at one upload, so they must be passed together and match each other.
   */
  Boolean claimTempValidateMain(Long claimAcceptInfoId, Long uploadid, Long qtzlogid, String organId, String  flag);

  /**
   * Also returns a boxed Boolean, with the same null caution as above. It takes only the three IDs
   * and no organ ID or flag, so any check it runs is driven by those keys alone.
   */
  Boolean claimPolCodeLibValidate(Long claimAcceptInfoId, Long uploadid, Long qtzlogid);

  /**
   * Returns a boxed Boolean, so null is possible and callers should not unbox it directly. Besides
   * the report, upload and log IDs, it needs the user ID, the organ ID and the flag,
   * and every one must belong to the same upload.
   */
  Boolean copyTempDataForma(Long userId, String organId, Long claimAcceptInfoId, Long uploadid, Long qtzlogid, String flag);

  /**
   * Takes only the upload ID and the report ID and returns nothing. Unlike the
   * Boolean-returning method above, it gives the caller no success flag, so any failure has to
   * show up as an exception.
   */
  void copyTempData2Forma(Long uploadId, Long claimAcceptInfoId);

  // ######################################## 接口内部调用  开始######################################## //

  /**
   *  案件作废-真实接口
   *
   * @param claimBatchCancel 作废实体
   * @return Body
   */
  Body cancelCaseInterface(ClaimBatchCancel claimBatchCancel);


  /**
   *  案件否决-真实接口
   *
   * @param claimBatchVeto 否决实体
   */
  void vetoCaseInterface(ClaimBatchVeto claimBatchVeto);


  /**
   *  故重疾否决信息接收服务-真实接口
   *
   * @param claimRejectReturn 拒赔退回实体
   */
  void receiverClaimVeto(ClaimRejectReturn claimRejectReturn);


  /**
   *   查询保单信息
   *
   * @param   request 保单请求实体
   * @return  ClaimPolicyInfo 保单响应报文
   */
  ClaimPolicyInfo  queryPolicyInfo(ClaimPolicyInfoRequest request);



  /**
   *   根据保单号查询保单信息
   *
   * @param   policyCode 保单号
   * @return  ClaimPolicyInfo 保单响应报文
   */
  ClaimPolicyInfo  queryPolicyInfoByPolicyCode(String policyCode);


  /**
   *  配合锁定数据
   *
   * @param   claimLock 实体
   */
  void claimLock(ClaimLock claimLock);

  /**
   *   受益人信息接收
   *
   * @param   transJson 保单信息
   * @param   claimAcceptInfoId 理赔受理信息ID
   */
  void queryInsureReceiver(TransJson transJson, Long claimAcceptInfoId);

  /**
   *  解压zip文件到目录 descDir（以 / 结尾）
   */
  void unZipFiles(File zipFile, String descDir) throws IOException;

  /**
   *  保险金额型产品支持多笔保单去重
   *
   * @param requests 请求集合
   * @param policyNo 保单号
   * @param claimAcceptInfoId 批次ID
   * @return String
   */
  String queryInsuredInfo(InsuredAmountInfoRequest[] requests, String policyNo, Long claimAcceptInfoId);

  /**
   *  案件状态修改接口
   *
   * @param object obj
   * @return TransResult
   */
  TransResult updateState(Object object);

  /**
   *  核心影像补录成功回调接口
   *
   * @param object obj
   * @return ResponseList
   */
  ResponseList imageSuccess(Object object);

  /**
   *  核心影像删除成功回调接口
   *
   * @param object obj
   * @return ResponseList
   */
  ResponseList deleteSuccess(Object object);

  /**
   *  核心影像核录完毕回调接口
   *
   * @param object obj
   * @return ResponseList
   */
  ResponseList whetherRegister(Object object);

  /**
   *  获取保单信息接口
   *
   * @param message obj
   * @param relatedId 关联ID
   */
  void queryTalInfoService(Message message, String relatedId);

  /**
   *  批次接口-新增生成待结案分案-真实接口
   *
   * @param requests obj
   * @param  acceptInfo 案件号
   * @return String
   */
  String querySingleInfoService(InsuredAmountInfoRequest[] requests, ClaimAcceptInfo acceptInfo, Long uploadid)
      throws ParseException;

  /**
   *  核对是否能够滚动到核心
   *
   * @param  claimAcceptInfoId 报案号
   * @param  uploadid 上传文件ID
   * @param  qtzlogid 运行日志ID
   * @return int
   */
  int transferCoreValidate(Long claimAcceptInfoId, Long uploadid, Long qtzlogid, Boolean ys) throws ParseException;

  /**
   *  自动调整实体集合
   *
   * @param  claimAccidentsInfoList 分案信息
   * @param  user 用户
   * @param  flag 是否手动调整
   * @param  claimAcceptInfoId 批次ID
   */
  void batchAutomaticAdjustment(List<ClaimAccidentsInfo> claimAccidentsInfoList, User user, boolean flag, Long claimAcceptInfoId);

  /**
   *  获取核心通信信息
   *
   *
   * @return map
   */
  Map<Object, Object> getCoreIpInfo();

  /**
   *  获取上传路径
   *
   *
   * @return uploadCaseFileUrl
   */
  String getUploadPath();

  /**
   *  更新核心同步返回信息
   *
   * @param synchronousReturnEntity 核心返回同步
   */
  void updateSynchronousReturn(SynchronousReturnEntity synchronousReturnEntity);


  /**
   *  报案信息的申报赔付金额
   *
   * @param claimAcceptInfoId 报案ID
   * @return Double
   */
  Double getDeclaredAmount(Long claimAcceptInfoId);


  /**
   *  获取头部的申报赔付金额和累计赔付金额
   *
   * @param acceptInfoId 报案ID
   * @return ClaimAcceptInfo
   */
  ClaimAcceptInfo getPayAmountAndHappenAmount(Long acceptInfoId);

  /**
   *  根据报案信息的更改状态
   *
   * @param acceptInfo 报案
   * @param state 状态
   */
  void updateClaimInfoState(ClaimAcceptInfo acceptInfo, String state);


  /**
   *  赔案金额清理
   *
   * @param claimAcceptInfoId 报案ID
   */
  void updateClaimAcceptInfoNull(Long claimAcceptInfoId);


  /**
   *  判断用户是否核赔专员
   *
   * @param userId 用户id
   * @param orgCode 用户机构
   * @return flag
   */
  boolean getIsNuclearStaff(String userId, String orgCode);


  /**
   *  消息队列成功后更新offline
   *
   * @param params 参数
   */
  void updateByBatchCode(Map<Object, Object> params);

  /**
   *  更新上级签收
   *
   * @param claimAccidentsInfoId 分案ID
   * @return int
   */
  int updateSuperiorSigned(long claimAccidentsInfoId);


  /**
   *  根据ID查询报案信息
   *
   * @param claimAcceptInfoId 报案实体ID
   * @return ClaimAcceptInfo
   */
  ClaimAcceptInfo findById(long claimAcceptInfoId);


  /**
   *  获取否决标识
   *
   * @param claimAcceptInfoId 报案实体ID
   * @return String
   */
  String getVetoFlag(long claimAcceptInfoId);

  /**
   *  校验签收限额
   *
   * @param  user 用户
   * @param  amount 总赔付金额
   * @return String
   */
  String validateSignLimit(User user, BigDecimal amount);

  /**
   *  获取签收级别
   *
   * @return List<AuDataDic>
   */
  List<AuDataDic> getSignLevel();

  /**
   *  批量查询分案信息
   *
   * @param  claimAccidentsInfoList 分案实体集合批量
   * @param  claimAcceptInfoId 批次ID
   */
  void queryBatchClaimAccidentsInfo(List<ClaimAccidentsInfo> claimAccidentsInfoList, Long claimAcceptInfoId)
      throws ParseException;


  /**
   *  判断是否存在孕险金
   *
   * @param  claimAcceptInfoId 报案ID
   * @return Boolean
   */
  Boolean endorsementValidate(Long claimAcceptInfoId);

  /**
   *  非孕险金默认分案
   *
   * @param  policyId 保单ID
   * @param  user 用户
   */
  void setDefaultArithmetic(Long policyId, User user);


  /**
   *  健康无忧理赔理赔默认赔付
   *
   * @param  policyId 保单ID
   * @param  user 用户
   */
  void setYsshDefaultArithmetic(Long policyId, User user);
  /**
   *  添加接受登记信息
   *
   * @param claimAcceptInfo 报案实体
   * @param claimPolicyId 保单表ID
   * @param policyInfoUpdated 修改的保单信息JSON
   * @param user 用户
   * @param trackFlag 轨迹标识
   * @return ClaimAcceptInfo
   */
  ClaimAcceptInfo addClaimAcceptInfo(ClaimAcceptInfo claimAcceptInfo, Long claimPolicyId, String policyInfoUpdated, User user, String trackFlag);

  /**
   *  获取分案数量
   *
   * @param claimInfo 报案信息
   * @return 分案数量
   */
  Long gatAccidentsNumByAcceptId(ClaimAcceptInfo claimInfo);

  /**
   *  理赔基础信息
   *
   * @param  pageList 报案分页专用
   * @return PageList<ClaimAcceptInfo>
   */
  PageList<ClaimAcceptInfo> queryAcceptInfoImangeList(PageList<ClaimAcceptInfo> pageList);

  /**
   *  查询
   *
   * @param  claimAccidentsInfoList 分案列表
   * @param  user 用户
   * @param flag flag
   * @param claimAcceptInfoId 批次ID
   */
  void queryCoverage(List<ClaimAccidentsInfo> claimAccidentsInfoList, User user, boolean flag, Long claimAcceptInfoId);

  /**
   * 更新赔付金额
   *
   * @param  acceptInfoId id
   */
  void updatePayAmountById(Long acceptInfoId);

  /**
   *  开始总算
   *
   * @param  claimAcceptInfo 报案实体
   * @param  user 用户
   * @param  flag flag
   * @return map
   */
  Map<Object, Object> addClaimAsynchronousTask(ClaimAcceptInfo claimAcceptInfo, User user, boolean flag);

  /**
   *  判断是否支持公共账户赔付
   *
   * @param  polcyCode 保单号
   * @return String
   */
  String  isPayInYbt(String polcyCode);


  /**
   *  根据ID或批次号查询报案信息
   *
   * @param ids 报案ID
   * @param cacelIds 全选时未选中的ID
   * @param flagAll 是否全选
   * @param queryPrerequisite 其他条件
   * @return list
   */
  List<ClaimAcceptInfo> getBatchCodeByIdsAll(String[] ids, String[] cacelIds, boolean flagAll, String queryPrerequisite);

  /**
   *  判断用户有没有权限处理此类产品
   *
   * @param  id id
   * @param  user 用户
   * @param  msg 已有的校验信息
   * @return String
   */
  String validateSignLimitForProduct(Long id, User user, String msg);

  /**
   *  导出全部案件列表
   *
   * @param  workbook 工作簿
   * @param  claimAcceptInfoList 报案集合
   * @param  response http
   * @return HSSFWorkbook
   */
  HSSFWorkbook exportCasesListAll(HSSFWorkbook workbook, List<ClaimAcceptInfo> claimAcceptInfoList, HttpServletResponse response);

  /**
   *  获取公共账户理赔金额
   *
   * @param  claimAcceptInfoId 业务ID
   * @return Double
   */
  Double getPublicAccountAmount(long claimAcceptInfoId);

  /**
   *  健康无忧理赔
   *
   * @param  id 报案ID
   * @return String
   */
  String checkYssh(long id);

  /**
   *  健康无忧理赔校验
   *
   * @param claimAcceptInfo 报案实体
   * @param uploadid 上传文件ID
   * @param qtzlogid 运行日志ID
   * @param  user 用户
   * @return Boolean
   */
  Boolean ysshTempValidateMain(ClaimAcceptInfo claimAcceptInfo, Long uploadid, Long qtzlogid, User user);

  /**
   *  健康无忧理赔匹配方法
   *
   * @param  userId 用户ID
   * @param  organId 用户机构ID
   * @param  claimAcceptInfoId 批次ID
   * @param  uploadid 上传文件ID
   * @param  qtzlogid 运行日志ID
   * @return Boolean
   */
  Boolean copyYsshDataForma(Long userId, String organId, Long claimAcceptInfoId, Long uploadid, Long qtzlogid);

  /**
   *  获取未处理总单数
   *
   * @param  policyCode 保单号
   * @return Long
   */
  Long getYsshPolicyCount(Long policyCode);

  /**
   *  判断是否为公共账户
   *
   * @param  claimAcceptInfoId 报案ID
   * @return flag
   */
  int isAllPublic(Long claimAcceptInfoId);

  /**
   *  查询当前报案是否否决
   *
   * @param  claimAcceptInfoId 报案ID
   * @return ClaimAcceptInfo
   */
  ClaimAcceptInfo isVeto(Long claimAcceptInfoId);

  /**
   *  妇幼非现登记发送原始信息
   *
   * @param claimInfo 报案实体
   * @return ClaimNoRegister
   */
  ClaimNoRegister registerConclusion(ClaimAcceptInfo claimInfo);

  /**
   *  健康无忧发送分案相关信息给核心
   *
   * @param claimAcceptInfoId 报案ID
   * @param user 用户
   */
  void synchronousInterfaceYSSH(long claimAcceptInfoId, User user);

  /**
   *  判断是否存在理赔异步任务
   *
   * @param claimAcceptInfoId 报案ID
   * @return flag
   */
  boolean existClaimasync(Long claimAcceptInfoId);


  /**
   *  判定是批次
   *
   * @param batchCode 批次号
   * @return String
   */
  String QueryBatchOrSingle(String batchCode);

  /**
   *  判断是否已上传
   *
   * @param claimAcceptInfoId 报案ID
   * @return flag
   */
  int isUpload(Long claimAcceptInfoId);

  /**
   *  判断是否结束
   *
   * @param claimAcceptInfoId 报案ID
   * @return int
   */
  int isEnd(Long claimAcceptInfoId);


  /**
   *  判断是健康无忧的批次号
   *
   * @param acceptIdList 需要判断的批次集合
   * @return List<String> 为空的批次集合
   */
  List<String> getUnmBatch(List<Long> acceptIdList);



  /**
   *  退回判断
   *
   * @param acceptOrBatchCode 受理号 批次号
   * @return int
   */
  int getAcceptIsVeto(String acceptOrBatchCode);


  /**
   * 案件解锁
   *
   * @param map 批次
   */
  void releaseToPublic(Map<String,Object> map);


  /**
   *  理赔核赔锁定方法
   *
   * @param claimAccidentsInfoList 分案集合
   * @param user 用户
   * @param batchCode 批次号
   * @param policyCode 保单号
   */
  void signLock(List<ClaimAccidentsInfo> claimAccidentsInfoList, User user, String batchCode, String policyCode);



  /**
   *  理赔核赔解锁方法
   *
   * @param claimAccidentsInfoList 分案集合
   * @param user 用户
   * @param batchCode 批次号
   * @param policyCode 保单号
   */
  void signUnlock(List<ClaimAccidentsInfo> claimAccidentsInfoList, User user, String batchCode, String policyCode);

  /**
   *  校验
   *
   * @param claimAcceptInfoId 报案实体id
   * @param user 用户
   * @return boolean
   */
  boolean checkReportSign(Long claimAcceptInfoId, User user);

  /**
   *  根据批次号查询报案信息
   *
   * @param code 批次号
   * @return ClaimAcceptInfo
   */
  ClaimAcceptInfo getBacthTpaId(String code);

  /**
   *  跟据批次号查询批次信息-真实接口
   *
   * @param signBatchInfo 实体信息
   * @param claimAccident 分案信息
   * @param httpCode 接口编码
   * @return OutVetoResponse
   */
  OutVetoResponse outSignBack(SignBatchInfo signBatchInfo, ClaimAccident[] claimAccident, String httpCode);

  /**
   *  批次保存 对应报文
   *
   * @param acceptInfo 报文
   * @param outCode 外包商编码
   * @return String
   */
  String saveAllEntity(AcceptInfo acceptInfo, String outCode);

  /**
   *  保存出险信息实体
   *
   * @param accidentsInfo 出险信息
   * @param claimAcceptInfoId 报案ID
   * @param uploadDetailId 上传明细ID
   * @param inFileSeq 文件内序号
   * @return int
   */
  int copyInterfaceToSave(AccidentsInfo accidentsInfo, Long claimAcceptInfoId, Long uploadDetailId, int inFileSeq);

  /**
   *  批次作废接口-实体类
   *
   * @param batchInfo 批次实体
   * @param httpCode 接口编码
   * @return OutVetoResponse 结案响应实体
   */
  OutVetoResponse batchCancelHttp(BatchInfo batchInfo, String httpCode);

  /**
   *  更新分案状态
   *
   * @param batchCode 批次号
   */
  void updateAccidentState(String batchCode);


  /**
   *  按条件查询报案信息
   *
   * @param params 查询条件
   * @return ClaimAcceptInfo
   */
  ClaimAcceptInfo  seachClaimAcceptInfo(Map<Object,Object> params);

  /**
   *  报案滑动流转结束
   *
   * @param batchNum 批次号
   * @param str 环节标志
   * @return boolean
   */
  boolean ifAllReturn(String batchNum, String str);

  /**
   *  受理号查询
   *
   * @param batchCode 批次号
   * @return ClaimAcceptInfo
   */
  ClaimAcceptInfo getEntityByCode(String batchCode);

  /**
   *  判断批次号还是受理号
   *
   * @param batchCode 编号
   * @return int
   */
  int batchOrSingleCode(String batchCode);

  /**
   *  理赔申报
   *
   * @param claimAcceptInfoId 批次ID
   * @return String
   */
  String updateDeclare(long claimAcceptInfoId);


  /**
   *  理赔申报
   *
   * @param claimAcceptInfoId 批次ID
   * @return String
   */
  String updateAcceptDeclare(long claimAcceptInfoId);


  /**
   *  批次号变解锁
   *
   * @param claimAcceptInfoId 批次ID
   * @return String
   */
  String updateDeclareSpecial(long claimAcceptInfoId);

  /**
   *  出险人自动理赔
   *
   * @param  reportCase 报案接口参数
   * @return AccidentNumber
   */
  String elasticDeal(ReportCase reportCase) throws ParseException;

  /**
   *  根据参数查询受理ID
   *
   * @param  params 查询条件
   * @return String ids
   */
  String getAcceptIdsByParam(Map<String, Object> params);

  /**
   *  根据参数查询分案ID
   *
   * @param  params 查询条件
   * @return String ids
   */
  String getAccidentIdsByParam(Map<String, Object> params);

  /**
   *  根据赔付单号找到算理赔账单实体
   *
   * @param claimAcceptInfoId 批次ID
   * @return List<ClaimBillInfo>
   */
  List<ClaimBillInfo> getbillInfos(Long claimAcceptInfoId);


  /**
   *  查询调整后应赔
   *
   * @param claimAcceptInfoId 批次ID
   * @param  productId 产品ID
   * @return Double
   */
  Double getAdjustmentMoney(Long claimAcceptInfoId, Long productId);


  /**
   *  获取账户余额
   *
   * @param  claimInsureProduct 产品
   * @return Double
   */
  Double  getAccountBalance(ClaimInsureProduct claimInsureProduct);


  /**
   *  获取账户余额
   *
   * @param productId 产品ID
   * @param  policyCode 保单号
   * @return double
   */
  double  getAmountBalance( int productId, String policyCode);


  /**
   *  获取账户余额B方法
   *
   * @param  policyCode 保单号
   * @return double
   */
  double  getAmountBalanceB(String policyCode);

  /**
   *  批量作废时判断是否公共账户
   *
   * @param claimAcceptInfoId 报案ID
   * @param claimInsureProduct claimInsureProduct
   * @return map
   */
  Map<Object,Object> judgePublicAccount(Long claimAcceptInfoId, ClaimInsureProduct claimInsureProduct);

  /**
   *  跟据批次和保单号代码
   *
   * @param acceptCode 受理号
   * @param batchCode 批次号
   * @param policyCode 保单号
   * @return List<ClaimAcceptInfo>
   */
  List<ClaimAcceptInfo>  getAcceptAndSingle(String acceptCode, String batchCode, String policyCode);
  /**
   *  判断被保人是否在系统收状
   *
   * @param claimAcceptInfoId 案件号
   * @return boolean
   */
  boolean  judgeInsured(Long claimAcceptInfoId);

  /**
   *  执行存储过程
   *
   * @param id 案件号
   * @param policyCode 保单号
   * @param flag 是否是账户型
   * @return string
   */
  String  doProcedure(Long id, String policyCode, String flag);


  /**
   *  根据分案ID查找受理ID
   *
   * @param id 分案ID
   * @return long
   */
  long  getClaimAcceptInfoIdByAccidentId(Long id);
}
