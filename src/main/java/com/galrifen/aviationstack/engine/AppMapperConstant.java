/*
 * Lazily builds one shared AppMapperConstant, checking the field again inside a lock on the
 * AHandler class so that callers racing on the first call create only one instance.
 */
package com.galrifen.aviationstack.engine;

import engine.app.adshandler.AHandler;

public class AppMapperConstant
{
    public static AppMapperConstant instance = null;
    public static AppMapperConstant getInstance() {
        if (instance == null) {

            synchronized (AHandler.class) {
                if (instance == null) {
                    instance = new AppMapperConstant();
                }
            }
        }
        return instance;
    }
}
