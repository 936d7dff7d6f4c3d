/*
 * Carries the base URLs and endpoint paths the SDK uses for API, payment and log requests, each
 * with a test and a production base URL. Instances come from NetConfigBuilder, which starts with
 * defaults for every field. Chained setters replace single values, and build copies them all into
 * a new NetConfig. PaySdk.init uses a default-built config when none is given and stores whichever
 * one it receives in SdkHolder. The fields are public, so a built config can still be changed
 * directly.
 */
package pay.sdk.config;

/**
 * 网络配置参数
 */
public class NetConfig {
    /**
     * 调试接口url，仅供测试使用
     */
    public String testApiUrl;

    //支付域名
    public String payUrl;

    /**
     * Test counterpart of payUrl.
     */
    public String testPayUrl;

    //后台域名
    public String apiUrl;

    //日志测试地址
    public String testLogUrl;

    //日志地址
    public String logUrl;

    //订单地址
    public String orderPath;

    /**
     * Path for querying pay types.
     */
    public String payTypePath;

    /**
     * Path for listing saved bank cards.
     */
    public String bankCardListPath;

    /**
     * Path for deleting a saved bank card.
     */
    public String deleteBankCardPath;

    /**
     * city path
     */
    public String cityPath;

    /**
     * callback
     */
    public String callbackPath;

    /**
     * appConfig
     */
    public String appConfigPath;

    /**
     * Path for log uploads; the default is "/log".
     */
    public String logPath;

    public String getCallbackPath() {
        return callbackPath;
    }

    public String getBankCardListPath() {
        return bankCardListPath;
    }

    public String getCityPath() {
        return cityPath;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getTestPayUrl() {
        return testPayUrl;
    }

    public String getAppConfigPath() {
        return appConfigPath;
    }

    public String getDeleteBankCardPath() {
        return deleteBankCardPath;
    }

    public String getLogUrl() {
        return logUrl;
    }

    public String getTestLogUrl() {
        return testLogUrl;
    }

    public String getLogPath() {
        return logPath;
    }

    public String getOrderPath() {
        return orderPath;
    }

    public String getPayTypePath() {
        return payTypePath;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getTestApiUrl() {
        return testApiUrl;
    }

    /**
     * Each field starts with a working default, so a builder with no setter calls still yields a
     * complete config. Setters do no validation: a null or malformed value is copied into the
     * built config as is.
     */
    public static class NetConfigBuilder {

        /**
         * 调试接口url，仅供测试使用
         */
        public String testApiUrl = "http://api-test.payhost.example:8001";

        /**
         * Production payment base URL; testPayUrl is its test counterpart.
         */
        public String payUrl = "https://pay.payhost.example";

        /**
         * Test base URL for payment requests.
         */
        public String testPayUrl = "http://api-test.payhost.example:8009";

        /**
         * Production API base URL; testApiUrl is its test counterpart.
         */
        public String apiUrl = "https://api.payhost.example";

        //测试地址
        public String testLogUrl = "http://log.test.statshost.example";
        //日志地址
        public String logUrl = "https://log.metricshost.example";
        //订单地址
        public String orderPath = "/api/pay/pay/order";

        /**
         * Default path for the pay type query.
         */
        public String payTypePath = "/api/pay/pay/get_pay_type_v2";

        /**
         * 获取银行卡列表
         */
        public String bankCardListPath = "/api/pay/pay/get_bank_card_list";

        /**
         * 删除银行卡
         */
        public String deleteBankCardPath = "/api/pay/pay/del_bank_card";

        /**
         * city path
         */
        public String cityPath = "/api/pay/pay/get_city";

        /**
         * callback
         */
        public String callbackPath = "/api/pay/callback/sdk_callback";

        /**
         * appConfig
         */
        public String appConfigPath = "/api/appconfig/config/get";
        //日志
        public String logPath = "/log";

        /**
         * Copies every field by hand, one by one. A field added to both classes must also be
         * copied here, or each built config leaves it null. Each call returns a new object, so
         * later setter calls do not change configs already built.
         */
        public NetConfig build() {
            NetConfig netConfig = new NetConfig();
            netConfig.testApiUrl = testApiUrl;
            netConfig.payUrl = payUrl;
            netConfig.testPayUrl = testPayUrl;
            netConfig.apiUrl = apiUrl;
            netConfig.testLogUrl = testLogUrl;
            netConfig.logUrl = logUrl;
            netConfig.orderPath = orderPath;
            netConfig.payTypePath = payTypePath;
            netConfig.bankCardListPath = bankCardListPath;
            netConfig.deleteBankCardPath = deleteBankCardPath;
            netConfig.cityPath = cityPath;
            netConfig.callbackPath = callbackPath;
            netConfig.appConfigPath = appConfigPath;
            netConfig.logPath = logPath;
            return netConfig;
        }

        /**
         * Returns this so setters can be chained before build.
         */
        public NetConfigBuilder setCallbackPath(String callbackPath) {
            this.callbackPath = callbackPath;
            return this;
        }

        public NetConfigBuilder setBankCardListPath(String bankCardListPath) {
            this.bankCardListPath = bankCardListPath;
            return this;
        }

        public NetConfigBuilder setCityPath(String cityPath) {
            this.cityPath = cityPath;
            return this;
        }

        public NetConfigBuilder setApiUrl(String apiUrl) {
            this.apiUrl = apiUrl;
            return this;
        }

        public NetConfigBuilder setTestPayUrl(String testPayUrl) {
            this.testPayUrl = testPayUrl;
            return this;
        }

        public NetConfigBuilder setAppConfigPath(String appConfigPath) {
            this.appConfigPath = appConfigPath;
            return this;
        }

        public NetConfigBuilder setDeleteBankCardPath(String deleteBankCardPath) {
            this.deleteBankCardPath = deleteBankCardPath;
            return this;
        }

        public NetConfigBuilder setLogUrl(String logUrl) {
            this.logUrl = logUrl;
            return this;
        }

        public NetConfigBuilder setTestLogUrl(String testLogUrl) {
            this.testLogUrl = testLogUrl;
            return this;
        }

        public NetConfigBuilder setLogPath(String logPath) {
            this.logPath = logPath;
            return this;
        }

        public NetConfigBuilder setOrderPath(String orderPath) {
            this.orderPath = orderPath;
            return this;
        }

        public NetConfigBuilder setPayTypePath(String payTypePath) {
            this.payTypePath = payTypePath;
            return this;
        }

        public NetConfigBuilder setPayUrl(String payUrl) {
            this.payUrl = payUrl;
            return this;
        }

        /**
         * Like the other setters, this only takes effect in configs built after the call.
         */
        public NetConfigBuilder setTestApiUrl(String testApiUrl) {
            this.testApiUrl = testApiUrl;
            return this;
        }
    }
}
