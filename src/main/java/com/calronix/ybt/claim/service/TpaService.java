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
     * Maps a batch code and a transaction detail to a track code.
     */
    String seachTrackCode(String batchCode, String transDetail);
    
    /**
     * Maps a TPA id and a transaction detail to a transaction code.
     */
    String seachOutCode(String tpaId, String transDetail);
    
}
