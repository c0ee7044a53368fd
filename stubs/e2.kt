// Stand-in for the app's merged executor: runs each task at once.
package e2

import java.util.concurrent.Executor

class a_2(variant: Int) : Executor {
    override fun execute(task: Runnable) = task.run()
}
