/*
 * Registers security checks for the methods of four interceptor classes at startup. First,
 * SecurityCheckRecorder creates check objects, each stored under its own "proxykey" entry, and a
 * builder stored under "proxykey139". Then each addMethod call reads the builder and one check
 * back from the context and ties that check to one interceptor method. Finally, create is called
 * on the builder. Every read uses a key written earlier in the same deploy_0, so all putValue
 * calls must stay ahead of the addMethod calls.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.spi.runtime.SecurityCheck;

public class SecurityProcessor$gatherSecurityChecks364299317 implements StartupTask {

    public SecurityProcessor$gatherSecurityChecks364299317() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        // A single recorder instance produces every check and the builder.
        SecurityCheckRecorder recorder = new SecurityCheckRecorder();

        // Two checks of each kind are made. For roles, "proxykey130" serves the
        // RolesAllowedInterceptor constructor and "proxykey131" its intercept method, and each
        // call gets its own one-element array.
        startupContext.putValue("proxykey130", recorder.rolesAllowed(new String[]{""}));
        startupContext.putValue("proxykey131", recorder.rolesAllowed(new String[]{""}));
        // Permit-all checks: "proxykey132" goes to the PermitAllInterceptor constructor and
        // "proxykey133" to its intercept method.
        startupContext.putValue("proxykey132", recorder.permitAll());
        startupContext.putValue("proxykey133", recorder.permitAll());
        // Authenticated checks: "proxykey134" goes to the AuthenticatedInterceptor constructor and
        // "proxykey135" to its intercept method.
        startupContext.putValue("proxykey134", recorder.authenticated());
        startupContext.putValue("proxykey135", recorder.authenticated());
        // Deny-all checks: "proxykey136" goes to the DenyAllInterceptor constructor and
        // "proxykey137" to its intercept method.
        startupContext.putValue("proxykey136", recorder.denyAll());
        startupContext.putValue("proxykey137", recorder.denyAll());
        // The builder is stored first so that each of the eight addMethod calls and create can
        // read it back from the same key.
        startupContext.putValue("proxykey139", recorder.newBuilder());

        // A method is identified by class name, method name and parameter type names. Constructors
        // appear as "<init>" with an empty type array, and intercept methods list
        // javax.interceptor.InvocationContext as their only parameter type.
        recorder.addMethod((RuntimeValue) startupContext.getValue("proxykey139"),
                "io.quarkus.security.runtime.interceptor.PermitAllInterceptor",
                "<init>",
                new String[]{},
                (SecurityCheck) startupContext.getValue("proxykey132"));
        recorder.addMethod((RuntimeValue) startupContext.getValue("proxykey139"),
                "io.quarkus.security.runtime.interceptor.DenyAllInterceptor",
                "<init>",
                new String[]{},
                (SecurityCheck) startupContext.getValue("proxykey136"));
        recorder.addMethod((RuntimeValue) startupContext.getValue("proxykey139"),
                "io.quarkus.security.runtime.interceptor.PermitAllInterceptor",
                "intercept",
                new String[]{"javax.interceptor.InvocationContext"},
                (SecurityCheck) startupContext.getValue("proxykey133"));
        recorder.addMethod((RuntimeValue) startupContext.getValue("proxykey139"),
                "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor",
                "<init>",
                new String[]{},
                (SecurityCheck) startupContext.getValue("proxykey130"));
        recorder.addMethod((RuntimeValue) startupContext.getValue("proxykey139"),
                "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor",
                "intercept",
                new String[]{"javax.interceptor.InvocationContext"},
                (SecurityCheck) startupContext.getValue("proxykey135"));
        recorder.addMethod((RuntimeValue) startupContext.getValue("proxykey139"),
                "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor",
                "intercept",
                new String[]{"javax.interceptor.InvocationContext"},
                (SecurityCheck) startupContext.getValue("proxykey131"));
        recorder.addMethod((RuntimeValue) startupContext.getValue("proxykey139"),
                "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor",
                "<init>",
                new String[]{},
                (SecurityCheck) startupContext.getValue("proxykey134"));
        recorder.addMethod((RuntimeValue) startupContext.getValue("proxykey139"),
                "io.quarkus.security.runtime.interceptor.DenyAllInterceptor",
                "intercept",
                new String[]{"javax.interceptor.InvocationContext"},
                (SecurityCheck) startupContext.getValue("proxykey137"));
        // Called once, after all eight addMethod calls on the builder have run.
        recorder.create((RuntimeValue) startupContext.getValue("proxykey139"));
    }

    /**
     * deploy_0 never reads the parameters.
     */
    public Object[] $quarkus$createArray() {
        Object[] ret = new Object[0];
        return ret;
    }

}
