package com.calronix.ybt.basefeature.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.basefeature.entity.Disease;

import java.io.InputStream;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * Service for Disease records, adding Excel import.
 */
public interface DiseaseService extends BaseService<Disease> {
    
    /**
     * 从excel导入疾病信息
     *
     * @param file
     * @return List
     */
    List<Disease> importDiseaseFromExcel(String userId, MultipartFile file);
    
    /**
     * @param @param  inputStream
     * @param @return
     * @return List
     * @Description:将excel文件转为list
     */
    List ConvertVoToExcel(InputStream inputStream);
    
}
