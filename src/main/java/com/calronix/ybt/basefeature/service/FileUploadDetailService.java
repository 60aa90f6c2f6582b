package com.calronix.ybt.basefeature.service;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.basefeature.entity.FileUploadDetail;

import java.util.List;

/**
 * Service for the detail rows of an upload, each tied to a main record by its main id.
 */
public interface FileUploadDetailService extends BaseService<FileUploadDetail> {
    
    /**
     * 根据主表id获得明细
     *
     * @param mainId
     * @return List<FileUploadDetail>
     */
    List<FileUploadDetail> getByMainId(Long mainId);
    
    /**
     * @param pageList
     * @return PageList<FileUploadDetail>
     * @Description 根据查询条件查询画面
     */
    PageList<FileUploadDetail> getByClaimCondition(PageList<FileUploadDetail> pageList);
    
    /**
     * @param fileUploadDetail
     * @return void
     * @Description: 更新修改时间
     */
    void updateModifDate(FileUploadDetail fileUploadDetail);
    
    /**
     * @param businessCode
     * @return List<FileUploadDetail>
     * @Description:通过业务代码获取处理结果
     */
    List<FileUploadDetail> getProcessResult(String businessCode);
}
