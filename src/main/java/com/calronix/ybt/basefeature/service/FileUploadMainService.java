package com.calronix.ybt.basefeature.service;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.basefeature.entity.FileUploadMain;

import org.springframework.web.multipart.MultipartFile;

/**
 * Service that stores uploaded files as one FileUploadMain record tied to a business key, a
 * customization and a function type.
 */
public interface FileUploadMainService extends BaseService<FileUploadMain> {
    
    /**
     * 存储文件
     *
     * @param mFiles
     * @param businessKeyId
     * @return FileUploadMain
     */
    FileUploadMain saveFile(MultipartFile[] mFiles, String businessKeyId, Long customId, String functionType, User user, String modelName);
    
    /**
     * 存储文件
     *
     * @param mFiles
     * @param businessKeyId
     * @return FileUploadMain
     */
    FileUploadMain saveFile(MultipartFile[] mFiles, String businessKeyId, Long customId, String functionType, User user);
}
