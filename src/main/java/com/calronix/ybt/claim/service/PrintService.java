package com.calronix.ybt.claim.service;

import com.calronix.ybt.claim.entity.PrintCompensateDetailed;
import com.calronix.ybt.claim.until.interfaceEntity.SealPrint;

import java.io.File;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

/**
 * 打印服务
 */
public interface PrintService {
    /**
     * 预打印赔款通知书的数据
     * @param accidentsId 事故ID
     * @return
     */
    Map<String,Object> prePrintCompensateNotice(Long accidentsId);

    /**
     * 预打印赔款申请书的数据
     * @param accidentsId 事故ID
     * @param isJointSign 是否联合署名
     * @return
     */
    Map<String,Object> prePrintClaimList(Long accidentsId,boolean isJointSign);

    /**
     * 预打印赔款明细书的数据
     * @param accidentsId 事故ID
     * @return
     */
    List<PrintCompensateDetailed> prePrintCompensateDetailedList(Long accidentsId);


    /**
     * 更新打印次数
     * @param accidentsId
     */
    void updatePrintCount(Long accidentsId);
    
    /**
     * 更新赔款明细打印次数
     */
    void updateDetailPrintCount(Long accidentsId);

    /**
     * 根据事故ID,获取总赔款金额
     * @param accidentsId
     * @return
     */
    Double getTotalCompensate(Long accidentsId);

    /**
     * 获取事故总金额
     * @param accidentsId
     * @return
     */
    Double getHappenAmount(Long accidentsId);

    /**
     * 收据联总张数
     * @param accidentsId
     * @return
     */
    Long getBillCount(Long accidentsId);
    
    /**
     * 生成赔款明细打印文件
     * @param policyCode 第三方保单号
     * @param accidentsBasicIds 事故Id集合
     * @return 打印文件
     */
    File preCompensateDetailsByAccidentsIds(String policyCode, Long[] accidentsBasicIds);
    
    /**
     * 生成赔款明细打印文件流
     * @param policyCode 第三方保单号
     * @param accidentsBasicIds 事故Id集合
     * @param out 输出流
     */
    void preCompensateDetailsByAccidentsIds(String policyCode, Long[] accidentsBasicIds,OutputStream out);

    /**
     * 转化成签章所需的数据格式
     * @param sealPrint
     * @return
     */
    SealPrint transferSealPrint(SealPrint sealPrint);
}
