package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.TpaItem;

import java.util.List;

/**
 * TpaService 第三方code跟内部code配置表 Service接口类.
 */
public interface TpaService  extends BaseService<TpaItem>{
    
    /*******************query**********************/
    
    /**
     * 查询所有符合条件的数据
     *
     * @return
     */
    public List<TpaItem> getTpaListAll();

    /**
     * Maps a track code to an internal code within typeCode.
     */
    String seachTrackCode(String typeCode, String trackCode);
    
    /**
     * Maps an outsourced code to an internal code within typeCode.
     */
    String seachOutCode(String typeCode, String outCode);
    
}
