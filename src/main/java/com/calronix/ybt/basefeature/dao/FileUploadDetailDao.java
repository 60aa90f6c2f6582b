/*
 * Persistence contract for FileUploadDetail. It adds lookups by main id, by data code, and by a
 * PageList of details, along with a date update and two id queries.
 */
package com.calronix.ybt.basefeature.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.ybt.basefeature.entity.FileUploadDetail;

import java.util.List;

public interface FileUploadDetailDao extends BaseDao<FileUploadDetail>{
	public List<FileUploadDetail> getByMainId (Long mainId);

    List<FileUploadDetail> getFileUploadByCondition(PageList<FileUploadDetail> pageList);

    List<FileUploadDetail> getByClaimCondition(PageList<FileUploadDetail> pageList);

	void updateModifDate(FileUploadDetail f_detail);

    List<FileUploadDetail> getProcessResult(String data_code);

    Long getDetailId();

    /**
     * Takes a primitive long main id, unlike getByMainId, which takes a boxed Long.
     */
    Long getDetailIdByMainId(long main_id);
	
}
