/*
 * Serves the outsourcing-vendor list to the web layer. It returns every TpaItem from TpaService
 * plus one entry built in place, wrapped in a map that Spring writes into the response body
 * through @ResponseBody.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.ybt.claim.entity.TpaItem;
import com.calronix.ybt.claim.service.TpaService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/TpaAction")
public class TpaAction extends BaseAction {

    private Log LOG = LogFactory.getLog(ClaimAcceptInfoAction.class);
    @Autowired(required = true)
    private TpaService tpaService;

    /**
     * 查询外包商列表，并追加一条自有数据项
     */
    @RequestMapping(value = "queryTpaAll")
    @ResponseBody
    public Object queryTpaAll(HttpSession session, HttpServletRequest request) {
        LOG.debug("查询的外包商数据字典");
        Map<String, List<TpaItem>> map = new HashMap<>();
        List<TpaItem> list = tpaService.getTpaListAll();
        TpaItem tpaItem = new TpaItem();
        tpaItem.setTpaId(-1L);
        tpaItem.setTpaName("医保通");
        // getTpaListAll must return a non-null, modifiable list, because the extra entry with
        // tpaId -1 is added straight to that list.
        list.add(tpaItem);
        // Callers read the whole list under the single key "source".
        map.put("source", list);
        return map;
    }
}
