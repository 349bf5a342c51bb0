/*
 * Stores Prometheus routes and handlers in the startup context under eight keys. The primary route
 * and handler are each requested twice, under "proxykey88" with "proxykey100" and under
 * "proxykey101" with "proxykey102". The fallback route and handler are each requested twice as
 * well, under "proxykey103" with "proxykey105" and under "proxykey106" with "proxykey107".
 */
package io.quarkus.deployment.steps;

public class PrometheusRegistryProcessor$createPrometheusRoute1588723462 implements io.quarkus.runtime.StartupTask {

        public void deploy(io.quarkus.runtime.StartupContext context) {
            context.setCurrentBuildStepName("PrometheusRegistryProcessor.createPrometheusRoute");
            deploy_0(context, $quarkus$createArray());
        }

        public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    io.quarkus.micrometer.runtime.export.PrometheusRecorder recorder = new io.quarkus.micrometer.runtime.export.PrometheusRecorder();
                
            context.putValue("proxykey88", recorder.route());
            context.putValue("proxykey100", recorder.getHandler());
            
            // This is a second call to route() on the same recorder. Whether it returns the same
            // object as the first call depends on the recorder.
            context.putValue("proxykey101", recorder.route());
            
            context.putValue("proxykey102", recorder.getHandler());
            
            // The fallback entries follow the primary ones, and each route is paired with its
            // handler in the next put.
            context.putValue("proxykey103", recorder.fallbackRoute());
            
            context.putValue("proxykey105", recorder.getFallbackHandler());
            
            context.putValue("proxykey106", recorder.fallbackRoute());
            
            context.putValue("proxykey107", recorder.getFallbackHandler());
            
        }

public Object[] $quarkus$createArray() {
            return new Object[0];
        }

        public PrometheusRegistryProcessor$createPrometheusRoute1588723462() {
        }
    }
