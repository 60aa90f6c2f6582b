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
     * @param id 批次ID
     * @return
     */
    Map<String,Object> prePrintCompensateNotice(Long id);

    /**
     * 预打印赔款申请书的数据
     * @param id 理赔信息ID
     * @param printList 是否打印清单
     * @return
     */
    Map<String,Object> prePrintClaimList(Long id,boolean printList);

    /**
     * 预打印赔款明细书的数据
     * @param id 批次ID
     * @return
     */
    List<PrintCompensateDetailed> prePrintCompensateDetailedList(Long id);


    /**
     * 更新打印次数
     * @param id
     */
    void updatePrintCount(Long id);
    
    /**
     * 更新赔款明细打印次数
     */
    void updateDetailPrintCount(Long id);

    /**
     * 根据事故ID,获取总赔款金额
     * @param id
     * @return
     */
    Double getTotalCompensate(Long id);

    /**
     * 获取事故总金额
     * @param id
     * @return
     */
    Double getHappenAmount(Long id);

    /**
     * 收据联总张数
     * @param id
     * @return
     */
    Long getBillCount(Long id);
    
    /**
     * 生成赔款明细打印文件
     * @param templatePath 模板路径
     * @param accidentsBasicIds 事故Id集合
     * @return 打印文件
     */
    File preCompensateDetailsByAccidentsIds(String templatePath, Long[] accidentsBasicIds);
    
    /**
     * 生成赔款明细打印文件流
     * @param templatePath 模板路径
     * @param accidentsBasicIds 事故Id集合
     * @param out 输出流
     */
    void preCompensateDetailsByAccidentsIds(String templatePath, Long[] accidentsBasicIds,OutputStream out);

    /**
     * 转化成签章所需的数据格式
     * @param sealPrint
     * @return
     */
    SealPrint transferSealPrint(SealPrint sealPrint);
}
