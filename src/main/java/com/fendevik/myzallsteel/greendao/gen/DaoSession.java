/*
 * Builds the session's one DAO. It clones the master's config for CartGreenDaoBeanDao, applies the
 * requested identity scope to the clone, constructs the DAO with that config, and registers it
 * under the entity class.
 */
package com.fendevik.myzallsteel.greendao.gen;

import com.fendevik.myzallsteel.greendao.bean.CartGreenDaoBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    public final DaoConfig config;
    public final CartGreenDaoBeanDao cartGreenDaoBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configMap) {
        super(db);
 
        // The config is cloned so that each session's identity scope stays separate and the shared
        // master config is left unchanged.
        config = configMap.get(CartGreenDaoBeanDao.class).clone();
        config.initIdentityScope(type);
 
        cartGreenDaoBeanDao = new CartGreenDaoBeanDao(config, this);

        registerDao(CartGreenDaoBean.class, cartGreenDaoBeanDao);
    }

    public CartGreenDaoBeanDao getCartGreenDaoBeanDao() {
        return cartGreenDaoBeanDao;
    }

}
