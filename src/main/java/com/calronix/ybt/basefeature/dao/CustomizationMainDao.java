/*
 * Persistence contract for CustomizationMain records. Some lookups return a single record and
 * others return a list. They are keyed by strings, boxed or primitive ids, a Map, or a filled
 * CustomizationMain used as a probe.
 */
package com.calronix.ybt.basefeature.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.basefeature.entity.CustomizationMain;

import java.util.List;
import java.util.Map;

public interface CustomizationMainDao extends BaseDao<CustomizationMain> {
    /**
     * Takes a whole CustomizationMain and returns a list, so callers should test for emptiness
     * rather than for null.
     */
    List<CustomizationMain> checkCharacterNumberOrNameIsHave(CustomizationMain customizationMain);

    List<CustomizationMain> getByName(String name);

    List<CustomizationMain> checkCharacterNumberIsHave(String characterNumber);

    List<CustomizationMain> checkCharacterNameIsHave(String characterName);

    CustomizationMain getCustomInfoByInsureInfo(String insurance_plan_id);

    /**
     * Values are typed Object, so the keys and types this query expects cannot be read from the
     * signature.
     */
    CustomizationMain getCustomMainInfoByCode(Map<String, Object> paramMap);

    List<CustomizationMain> getCustomMainInfoByCodes(CustomizationMain customizationMain);

    /**
     * The org code here is a primitive long, so callers holding a null value must handle it before
     * calling.
     */
    List<CustomizationMain> getClaimCustomInfoByOrgCode(long org_code);

    CustomizationMain getCustomMainInfoByCustomType(String custom_type);

    CustomizationMain getCustomInfoByHiPlanId(String hiPlanId);

    List<CustomizationMain> getCustomInfoByBillId(Long billId);

    int updateMainModifyTime(CustomizationMain customizationMain);

    CustomizationMain getClaimCustomInfoByFileUploadDetailId(Long fileUploadDetailId);
}
