package com.calronix.ybt.basefeature.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.basefeature.entity.ProductSort;

/**
 * Service for ProductSort, adding a lookup by type code, for example Travel or Med.
 */
public interface ProductSortService extends BaseService<ProductSort> {
    
    /**
     * @param: [productCode]
     * @return: com.calronix.ybt.basefeature.entity.ProductSort
     * @description: 根据类型code获取类型, Travel 旅行险； Act 意外伤害险；Med 医疗险；Acci 个人意外险；Fam 家庭财产险；Abf 附加险；
     */
    ProductSort findByCode(String productCode);
}
