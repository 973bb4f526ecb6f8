/*
 * Data holder for a response made of msg, code and data, where data carries a credential and a
 * ConfigEntity of product and client fields. DataEntity.transformationOSConfig combines the stored
 * config with a context and a device ID to build a XiaoyaSDK.Config. DataEntity and ConfigEntity
 * are inner, non-static classes, so each instance needs an enclosing outer instance.
 */
package com.jaltalor.platform.sdk.xiaoyaos.bean;

import android.content.Context;

import androidx.annotation.Keep;

import com.ximalaya.xiaoya.XiaoyaSDK;

@Keep
public class XiaoyaosToken {

    public String msg;
    public int code;
    public DataEntity data;


    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * data is concatenated directly; DataEntity does not override toString, so it prints in
     * Object's default form.
     */
    @Override
    public String toString() {
        return "XiaoyaosToken{" +
                "msg='" + msg + '\'' +
                ", code=" + code +
                ", data=" + data +
                '}';
    }

    @Keep
    public class DataEntity {

        public String credential;
        public ConfigEntity config;

        public ConfigEntity getConfig() {
            return config;
        }

        public String getCredential() {
            return credential;
        }

        public void setConfig(ConfigEntity config) {
            this.config = config;
        }

        public void setCredential(String credential) {
            this.credential = credential;
        }

        /**
         * Precondition: config must be set, because getConfig() is dereferenced for each of the
         * three product fields and a null config throws NullPointerException. The local config
         * shadows the field of the same name, which is read only through getConfig().
         */
        public XiaoyaSDK.Config transformationOSConfig(Context context, String deviceId) {
            XiaoyaSDK.Config config = new XiaoyaSDK.Config();
            // productSecret, productId and ptfId are copied to the product secret, product ID and
            // platform ID. osClientId and osClientSecret are not passed on, and the package name
            // comes from the context.
            config.setProductSecret(getConfig().getProductSecret());
            config.setProductID(getConfig().getProductId());
            config.setPlatformID(getConfig().getPtfId());
            config.setPackageForLicense(context.getPackageName());
            config.setDeviceId(deviceId);
            return config;
        }

        @Keep
        public class ConfigEntity {

            public String osClientSecret;
            public String productId;
            public String productSecret;
            public String ptfId;
            public String osClientId;

            public String getOsClientId() {
                return osClientId;
            }

            public String getOsClientSecret() {
                return osClientSecret;
            }

            public String getProductId() {
                return productId;
            }

            public String getProductSecret() {
                return productSecret;
            }

            public String getPtfId() {
                return ptfId;
            }

            public void setOsClientId(String osClientId) {
                this.osClientId = osClientId;
            }

            public void setOsClientSecret(String osClientSecret) {
                this.osClientSecret = osClientSecret;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setProductSecret(String productSecret) {
                this.productSecret = productSecret;
            }

            public void setPtfId(String ptfId) {
                this.ptfId = ptfId;
            }
        }
    }
}
