package com.calronix.ybt.claim.service;

import com.calronix.common.authrity.entity.AuMenu;
import com.calronix.common.authrity.entity.AuMenuItem;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.ClaimInfo;

import java.util.List;

/**
 * Service for claim login data, typed on ClaimInfo through BaseService, that also exposes menu
 * lookups.
 */
public interface ClaimLoginService extends BaseService<ClaimInfo> {

    /**
     * Menus are resolved per user, module id and authorized user id; authorizedUserId is a Long, so callers
     * may pass null.
     */
    List<AuMenuItem> getClaimMenusList(User user, String moduleId, Long authorizedUserId);

    /**
     * Takes two separate values, moduleId and userId; callers must not swap them, since both are
     * plain strings.
     */
    AuMenu getEntryClaimMenu(String moduleId, String userId);
}
