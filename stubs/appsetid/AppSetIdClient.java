// Stand-in for the app set ID client: answers a random id made once per client.
package appsetid;

import java.util.UUID;

import tasks.TaskResult;

public final class AppSetIdClient {
    public Object fallback;
    final String id = UUID.randomUUID().toString();

    public TaskResult fetchInfo() {
        return new TaskResult(id, null);
    }
}
