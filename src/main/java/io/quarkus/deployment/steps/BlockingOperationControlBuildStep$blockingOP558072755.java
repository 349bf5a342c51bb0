/*
 * Hands BlockingOperationRecorder.control a one-element list holding the detector from
 * VertxCoreRecorder. deploy records the step name on the context, then runs deploy_0 with an empty
 * argument array.
 */
package io.quarkus.deployment.steps;

public class BlockingOperationControlBuildStep$blockingOP558072755 implements io.quarkus.runtime.StartupTask {

        public void deploy(io.quarkus.runtime.StartupContext context) {
            context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
            deploy_0(context, $quarkus$createArray());
        }

        public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
            // Blocking work is refused on the Vert.x IO threads that this detector recognises.
            java.util.List detectors = new java.util.ArrayList<>(1);
            detectors.add(new io.quarkus.vertx.core.runtime.VertxCoreRecorder().detector());
            new io.quarkus.runtime.BlockingOperationRecorder().control(detectors);
        }

/**
 * deploy_0 never reads its arguments; this task passes none.
 */
public Object[] $quarkus$createArray() {
            return new Object[0];
        }

        public BlockingOperationControlBuildStep$blockingOP558072755() {
        }
    }
