package com.calronix.ybt.claim.service;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.BillPay;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimBillInfo;
import com.calronix.ybt.claim.entity.CompensatePolicyOut;

import java.util.List;

/**
 * @用途：计算
 */
public interface BillPayService extends BaseService<BillPay> {


  /**
   *  核定结论清理金额
   *
   * @param claimAccidentsInfoId 分案ID
   */
  void clearPayAmount(Long claimAccidentsInfoId);

  /**
   *  理赔汇总列表
   *
   * @param pageList pageList
   * @return PageList<BillPay>
   *
   */
  PageList<BillPay> claimsSummaryList(PageList<BillPay> pageList);

  /**
   *  产品分组汇总
   *
   * @param pageList 分页对象
   * @param claimAccidentsInfoId 分案ID
   * @return PageList<BillPay>
   *
   */
  PageList<BillPay> sumGroupByProductId(PageList<BillPay> pageList, Long claimAccidentsInfoId);

  /**
   *  保责分组查询 本月数据
   *
   * @param pageList 分页对象
   * @param claimAccidentsInfoId 分案ID
   * @return PageList<BillPay>
   */
  PageList<BillPay> sumGroupByLiab(PageList<BillPay> pageList, Long claimAccidentsInfoId);

  /**
   *  保责分组查询
   *
   * @param pageList 分页对象
   * @return PageList<BillPay>
   */
  PageList<BillPay> getGroupByLiab(PageList<BillPay> pageList);

  /**
   *  根据保责查询理赔信息
   *
   * @param pageList 分页对象
   * @return PageList<BillPay>
   */
  PageList<BillPay> getClaimInfoByLiab(PageList<BillPay> pageList);

  /**
   *  更新核赔数据
   *
   * @param accidentsInfoId 分案ID
   * @param user   核定人
   * @param  payList 赔付保责数据集
   * @param billList 单证数据集
   * @param accidentsInfo 分案数据
   * @return String
   */
  String  updateAll(long accidentsInfoId, User user, List<BillPay> payList, List<ClaimBillInfo> billList
      , ClaimAccidentsInfo accidentsInfo);
  /**
   *  跟据分案查询所有赔付保责信息
   *
   * @param claimAccidentsInfoId 分案ID
   * @return List<BillPay> list
   */
  List<BillPay> getBillPayByClaimAccidentsInfoId(Long claimAccidentsInfoId);

  /**
   *  查询发票银行
   *
   * @param bankNameCode 银行编码
   * @return String 名字
   */
  String getBankNameByBankCode(String bankNameCode);

  /**
   *  批量作废清除自付
   *
   * @param acceptInfoId 受理ID
   */
  void clearPayAmountByClaimAcceptInfoId(Long acceptInfoId);
  /**
   *  平台审核结论
   *
   * @param accidentId 分案ID
   * @return List<BillPay> list
   */
  List<BillPay> getAuditConclusionByAccidentsId(Long accidentId);

  /**
   * 赔付分组统计
   * @param pageList 分页对象
   * @return PageList<CompensatePolicyOut>
   */
  PageList<CompensatePolicyOut> getGroupByLiabOut(PageList<CompensatePolicyOut> pageList);
}
