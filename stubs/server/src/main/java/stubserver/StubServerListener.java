package stubserver;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

/** Starts the backend replacement once per test JVM, outside Robolectric's sandbox (surefire property "listener"). */
public class StubServerListener extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        StubServer.start();
    }

    @Override
    public void testRunFinished(Result result) {
        StubServer.stop();
    }
}
