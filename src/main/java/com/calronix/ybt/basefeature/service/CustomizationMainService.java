package com.calronix.ybt.basefeature.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.basefeature.entity.CustomizationMain;
import com.calronix.ybt.basefeature.entity.ProductItem;

import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * Service for customization templates, covering Excel template generation, template lookups by
 * insurance data, claims, bills or upload tasks, and version lookup.
 */
public interface CustomizationMainService extends BaseService<CustomizationMain> {
    
    /**
     * @Description:生成客户化的excel模板
     * @param @param customizationMain
     * @param @return
     * @return HSSFWorkbook
     */
    HSSFWorkbook generatedExcelTemp(CustomizationMain customizationMain);
    
    /*
     *	查询是否存在该名称
     */
    List<CustomizationMain> getByName(String name);
    
    /**
     * Overload that builds the Excel template from a stored template id instead of a passed-in
     * CustomizationMain object.
     */
    HSSFWorkbook generatedExcelTemp(Long customizationId);
    
    /**
     * 根据投被保人险种查询客户化模板
     *
     * @param sendCode
     * @param productItemList
     * @param customType
     * @param keyStr
     * @return
     */
    CustomizationMain getCustomInfoByInsureInfo(String sendCode, List<ProductItem> productItemList, String customType,
                                                String keyStr);
    
    /**
     * @Description:新增理赔客户化模板
     * @param customizationMain
     * @return CustomizationMain
     */
    CustomizationMain addClaim(CustomizationMain customizationMain);
    
    /**
     * @Description:根据机构代码查询该机构下的所有查询
     * @param @param orgCode
     * @param @return
     * @return List<CustomizationMain>
     */
    List<CustomizationMain> getClaimCustomInfoByOrgCode(String orgCode);
    
    /**
     * @Description:根据案件获取客户化模板信息
     * @param @param hiPlanId
     * @param @return
     * @return CustomizationMain
     */
    CustomizationMain getCustomInfoByHiPlanId(String hiPlanId);
    
    /**
     * 获取最新的版本信息
     *
     * @param customType
     * @param productId
     * @return
     */
    CustomizationMain getCustomMainInfoByCode(String customType, long productId);
    
    /**
     * 根据账单id获得自定义属性
     *
     * @param billId
     * @return List<CustomizationMain>
     */
    List<CustomizationMain> getCustomInfoByBillId(Long billId);
    
    /**
     * 更新客户化模板主表修改时间
     *
     * @param customizationMain
     * @return
     */
    int updateMainModifyTime(CustomizationMain customizationMain);
    
    /**
     * @Description 根据任务ID获取理赔表头
     */
    CustomizationMain getClaimCustomInfoByFileUploadDetailId(Long fileUploadDetailId);
}
