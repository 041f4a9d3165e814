/*
 * Runnable that looks up the application name through JNDI and reports it as a JSF message on the
 * FacesContext it was given. If the lookup fails, it logs the error and reports it as an error
 * message instead. The naming context is closed afterwards whether or not the lookup succeeded.
 */
package examples.concurrency.concurrency10.threads;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class MyTask implements Runnable {
    
    /**
     * Set by the constructor from the caller; run() adds messages to it with a null client id, so
     * they are global messages.
     */
    FacesContext facesContext;
    
    public MyTask(FacesContext facesContext) {
        this.facesContext = facesContext;
    }
    
    @Override
    public void run() {
        Context ctx = null;
        try {
            ctx =  new InitialContext();
            String appName = (String)ctx.lookup("java:app/AppName");
            facesContext.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO, 
                    "MyTask.run() method is called. Application name is " + appName + ".", 
                    null));
        } catch (NamingException ex) {
            Logger.getLogger(MyTask.class.getName()).log(Level.SEVERE, null, ex);
            
            facesContext.addMessage(null, 
                    new FacesMessage(FacesMessage.SEVERITY_ERROR, 
                            "MyTask.run() method is called but .", 
                            ex.getMessage()));
        } finally {
            try {
                if (ctx != null) ctx.close();
            } catch (NamingException ex) {
            }
        }
        
    }

}
