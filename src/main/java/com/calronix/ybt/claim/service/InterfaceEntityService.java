package com.calronix.ybt.claim.service;

import com.calronix.common.authrity.entity.User;
import com.calronix.ybt.claim.until.interfaceEntity.Medical;
import com.calronix.ybt.claim.until.interfaceEntity.SynchronousJson;

import java.io.File;
import java.util.List;

/**
 * 接口实体类服务
 */
public interface InterfaceEntityService {

    /**
     * Builds the sync payload for one record id, with the acting user and a uuid.
     */
    public SynchronousJson getSynchronousJson(long id, User user, String uuid) ;
    
    /**
     * Returns the medical entries for the given id as a list.
     */
    public List<Medical> getMedical(long id);
    
    /**
     * Same inputs as getSynchronousJson plus the File the payload is written to.
     */
    public SynchronousJson getSynchronousJsonYSSH(long id, User user, String uuid, File item);
}
