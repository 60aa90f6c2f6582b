/*
 * Persistence contract for FileUploadMain that adds nothing to the inherited BaseDao operations.
 */
package com.calronix.ybt.basefeature.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.basefeature.entity.FileUploadMain;

public interface FileUploadMainDao extends BaseDao<FileUploadMain>{
	
}
