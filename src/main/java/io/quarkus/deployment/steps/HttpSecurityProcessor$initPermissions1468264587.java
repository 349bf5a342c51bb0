/*
 * Builds the named HTTP security policies and passes them, with the HTTP build-time config, to
 * HttpSecurityRecorder.initPermissions. The result is applied to the bean container taken from the
 * startup context.
 */
package io.quarkus.deployment.steps;

public class HttpSecurityProcessor$initPermissions1468264587 implements io.quarkus.runtime.StartupTask {

        public void deploy(io.quarkus.runtime.StartupContext context) {
            context.setCurrentBuildStepName("HttpSecurityProcessor.initPermissions");
            deploy_0(context, $quarkus$createArray());
        }

        public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
            io.quarkus.vertx.http.runtime.HttpBuildTimeConfig config = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
            // The recorder gets an empty RuntimeValue alongside the build-time config; this task
            // uses only initPermissions.
            io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder recorder = new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder(new io.quarkus.runtime.RuntimeValue<>(), config);
            // The policies that quarkus.http.auth.permission.*.policy may name: the built-in ones and each
            // quarkus.http.auth.policy.*.roles-allowed.
            java.util.Map policies = new java.util.HashMap();
            policies.put("deny", new io.quarkus.vertx.http.runtime.security.SupplierImpl<>(new io.quarkus.vertx.http.runtime.security.DenySecurityPolicy()));
            policies.put("permit", new io.quarkus.vertx.http.runtime.security.SupplierImpl<>(new io.quarkus.vertx.http.runtime.security.PermitSecurityPolicy()));
            policies.put("authenticated", new io.quarkus.vertx.http.runtime.security.SupplierImpl<>(new io.quarkus.vertx.http.runtime.security.AuthenticatedHttpSecurityPolicy()));
            // Each configured role policy is stored under its own name. HashMap.put replaces, so a
            // policy named deny, permit or authenticated would take the built-in's place. Example:
            // an entry admin with rolesAllowed admin becomes a RolesAllowedHttpSecurityPolicy
            // under admin.
            for (java.lang.Object entry : config.auth.rolePolicy.entrySet()) {
                java.util.Map.Entry policy = (java.util.Map.Entry) entry;
                policies.put(policy.getKey(), new io.quarkus.vertx.http.runtime.security.SupplierImpl<>(new io.quarkus.vertx.http.runtime.security.RolesAllowedHttpSecurityPolicy(((io.quarkus.vertx.http.runtime.PolicyConfig) policy.getValue()).rolesAllowed)));
            }
            // The path policies are handed to the PathMatchingHttpSecurityPolicy bean of the container
            // that ArcProcessor.generateResources stored under "proxykey405".
            java.lang.Object beanContainer = context.getValue("proxykey405");
            // The container must already be in the context under that key, so this task runs after
            // the one that stores it.
            recorder.initPermissions(config, policies).created(((io.quarkus.arc.runtime.BeanContainer)beanContainer));
        }

public Object[] $quarkus$createArray() {
            return new Object[0];
        }

        public HttpSecurityProcessor$initPermissions1468264587() {
        }
    }
