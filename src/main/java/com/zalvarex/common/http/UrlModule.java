/*
 * Defines the backends the app talks to, one constant each, giving a base URL per environment and
 * one built from a host text with the module's port. UrlConfig.getBaseIP returns getRelease, or
 * when yx.base.url is set, that base plus getRelease's path.
 */
package com.zalvarex.common.http;

/**
 * Order matters: BaseUrlInterceptor maps the URL_MODULE header number to values()[n], matching
 * UrlConfig's ordinal constants 0, 1 and 2, so reordering or inserting constants reroutes
 * requests.
 */
public enum UrlModule implements UrlModuleInterface {
    CarBus {
        @Override
        public String getCustomize(String text) {
            return "http://" + text + ":9081/";
        }

        @Override
        public String getDev() {
            return "http://203.0.113.10:9081/";
        }

        @Override
        public String getTest() {
            return "http://203.0.113.10:9081/";
        }

        @Override
        public String getTestV2() {
            return "https://test-api.example/bus/";
        }

        @Override
        public String getProRelease() {
            return "http://203.0.113.20:9081/";
        }

        @Override
        public String getRelease() {
            return "https://api-bus.example/";
        }
    },

    CarValue {
        @Override
        public String getCustomize(String text) {
            return "http://" + text + ":9083/";
        }

        @Override
        public String getDev() {
            return "http://203.0.113.10:9083/";
        }

        @Override
        public String getTest() {
            return "http://203.0.113.10:9083/";
        }

        @Override
        public String getTestV2() {
            return "https://test-api.example/bus/";
        }

        @Override
        public String getProRelease() {
            return "http://203.0.113.20:9083/";
        }

        @Override
        public String getRelease() {
            return "https://api-value.example/";
        }
    },

    epaas {
        @Override
        public String getCustomize(String text) {
            return "http://" + text + ":9003/";
        }

        @Override
        public String getDev() {
            return "http://test-gateway.example/epaas/";
        }

        @Override
        public String getTest() {
            return "http://test-gateway.example/epaas/";
        }

        @Override
        public String getTestV2() {
            return "http://test-gateway.example/epaas/";
        }

        @Override
        public String getProRelease() {
            return "http://203.0.113.20:9000/epaas/";
        }

        @Override
        public String getRelease() {
            return "https://gateway.example/epaas/";
        }
    }
}
