/*
 * Starts the bean container and then initializes it with listeners, passing results between calls
 * through the startup context. initContainer takes the shutdown context and the value under
 * "proxykey48", and its result is stored under "proxykey403". initBeanContainer then reads that
 * value back, casts it to ArcContainer and gets a one-element listener list. The two calls must
 * stay in this order. Any Throwable raised along the way is rethrown as it is, not wrapped.
 */
package io.quarkus.deployment.steps;

public class ArcProcessor$generateResources844392269 implements io.quarkus.runtime.StartupTask {

        public void deploy(io.quarkus.runtime.StartupContext context) {
            context.setCurrentBuildStepName("ArcProcessor.generateResources");
            deploy_0(context, $quarkus$createArray());
        }

        public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
    try {
            io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
            
            java.lang.Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
java.lang.Object beanContainerSupplier = context.getValue("proxykey48");
// The container is stored before the listener list is built because initBeanContainer reads it
// back from the context under "proxykey403".
context.putValue("proxykey403", recorder.initContainer(((io.quarkus.runtime.ShutdownContext)shutdownContext), ((io.quarkus.runtime.RuntimeValue)beanContainerSupplier)));
            // Capacity 1 fits the single listener, taken from "proxykey370", that is added below.
            java.util.List beanContainerListeners = new java.util.ArrayList<>(1);
            
            java.lang.Object validatorFactoryListener = context.getValue("proxykey370");
beanContainerListeners.add(validatorFactoryListener);
            context.putValue("proxykey405", recorder.initBeanContainer(((io.quarkus.arc.ArcContainer)context.getValue("proxykey403")), beanContainerListeners));
        } catch (Throwable t) {
                throw rethrow$(t);
            }
        }

public Object[] $quarkus$createArray() {
            return new Object[0];
        }

        /**
         * An unchecked generic cast lets checked exceptions leave deploy_0 without being declared
         * or wrapped. The method never returns normally, so its RuntimeException return type only
         * lets callers write throw.
         */
        private static <T extends java.lang.Throwable> RuntimeException rethrow$(java.lang.Throwable t) throws T {
                //noinspection unchecked
                throw (T) t;
            }

        public ArcProcessor$generateResources844392269() {
        }
    }
