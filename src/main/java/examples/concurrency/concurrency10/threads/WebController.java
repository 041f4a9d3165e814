/*
 * Request-scoped bean whose run() gives the current FacesContext to a MyTask wrapped in a thread
 * from the injected managed thread factory.
 */
package examples.concurrency.concurrency10.threads;

import javax.annotation.Resource;
import javax.enterprise.concurrent.ManagedThreadFactory;
import javax.enterprise.inject.Model;
import javax.faces.context.FacesContext;

@Model
public class WebController {
    
    @Resource
    ManagedThreadFactory factory;
    
    public void run() {
        
        Thread thread = factory.newThread(new MyTask(FacesContext.getCurrentInstance()));

        thread.run();
        
       
    }
    
}
