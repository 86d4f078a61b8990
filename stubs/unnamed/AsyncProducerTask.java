// Stand-in for the outside library's asynchronous producer task type (not served by any registry).
package unnamed;

public final class AsyncProducerTask extends Task {
    private final AsyncProducer producer;

    public AsyncProducerTask(BaseFuture future, AsyncProducer producer) {
        super(future);
        this.producer = producer;
    }

    /** Waits for the produced future and takes its value. */
    @Override
    protected Object compute() throws Exception {
        return producer.produce().get();
    }
}
