/*
 * Serves the Swagger UI at /q/swagger-ui during runtime init. It finds the UI's index.html on the
 * context class loader and works out the jar that holds it. It writes a copy pointed at /q/openapi
 * into a fresh temporary directory, then stores the recorder's handler, built over both web roots,
 * in the startup context. Checked exceptions from the URI and file work leave deploy_0 through
 * rethrow$, so it declares none.
 */
package io.quarkus.deployment.steps;

public class SwaggerUiProcessor$registerSwaggerUiHandler1060457373 implements io.quarkus.runtime.StartupTask {

        public void deploy(io.quarkus.runtime.StartupContext context) {
            context.setCurrentBuildStepName("SwaggerUiProcessor.registerSwaggerUiHandler");
            deploy_0(context, $quarkus$createArray());
        }

        public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    // Any Throwable, checked or unchecked, is rethrown unchanged.
    try {
            io.quarkus.swaggerui.runtime.SwaggerUiRecorder recorder = new io.quarkus.swaggerui.runtime.SwaggerUiRecorder();
            // The UI files are served from the smallrye-open-api-ui jar; only its index.html is written anew
            // to a directory of its own, pointed at the document that /q/openapi serves.
            java.net.URL index = Thread.currentThread().getContextClassLoader().getResource("META-INF/resources/openapi-ui/index.html");
            // Keeps the part of the resource URL's path before '!', which is the jar's file URI,
            // so index.html must sit inside a jar. For example,
            // file:/lib/ui.jar!/META-INF/resources/openapi-ui/index.html gives /lib/ui.jar.
            java.lang.String jar = java.nio.file.Path.of(new java.net.URI(index.getPath().substring(0, index.getPath().indexOf("!")))).toString();
            java.nio.file.Path destination = java.nio.file.Files.createTempDirectory("swagger-ui");
            // Files registered with deleteOnExit are deleted in reverse order at exit. The page,
            // registered after the directory, is therefore removed first, so the directory is
            // empty when its own turn comes.
            destination.toFile().deleteOnExit();
            try (java.io.InputStream in = index.openStream()) {
                java.nio.file.Path page = java.nio.file.Files.writeString(destination.resolve("index.html"), new java.lang.String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).replace("'/openapi'", "'/q/openapi'"));
                page.toFile().deleteOnExit();
            }
            java.util.List webRootConfigurations = new java.util.ArrayList<>(2);
            webRootConfigurations.add(new io.quarkus.vertx.http.runtime.devmode.FileSystemStaticHandler.StaticWebRootConfiguration(destination.toString(), ""));
            webRootConfigurations.add(new io.quarkus.vertx.http.runtime.devmode.FileSystemStaticHandler.StaticWebRootConfiguration(jar, "META-INF/resources/openapi-ui"));
            java.lang.Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
// VertxHttpProcessor.initializeRouter serves both swagger-ui routes with the handler under "proxykey117".
context.putValue("proxykey117", recorder.handler(destination.toString(), "/q/swagger-ui", webRootConfigurations, io.quarkus.runtime.generated.Config.SwaggerUiRuntimeConfig, ((io.quarkus.runtime.ShutdownContext)shutdownContext)));
        } catch (Throwable t) {
                throw rethrow$(t);
            }
        }

public Object[] $quarkus$createArray() {
            return new Object[0];
        }

        /**
         * T is inferred as RuntimeException at the call site, so any Throwable, checked or not,
         * escapes without a throws clause. The method never returns normally; the throw at the
         * call site only satisfies the compiler.
         */
        private static <T extends java.lang.Throwable> RuntimeException rethrow$(java.lang.Throwable t) throws T {
                //noinspection unchecked
                throw (T) t;
            }

        public SwaggerUiProcessor$registerSwaggerUiHandler1060457373() {
        }
    }
