/*
 * Checks the messages the controller and task post to the faces context. The first test stubs the
 * static current-instance lookup and every InitialContext constructed so the application name
 * resolves to "threads", then expects that name in the summary and the context closed. The second
 * runs the task with no naming stubs and expects an error message.
 */
package examples.concurrency.concurrency10.threads;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.isNull;
import static org.mockito.Mockito.*;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.naming.InitialContext;

import org.junit.Test;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedConstruction;
import org.mockito.MockedStatic;

public class WebControllerTest {

    /**
     * JUnit 4 builds a new test instance per test method, so each test gets a fresh mock and
     * captor.
     */
    FacesContext facesContext = mock(FacesContext.class);
    ArgumentCaptor<FacesMessage> message = ArgumentCaptor.forClass(FacesMessage.class);

    @Test
    public void runReportsApplicationName() throws Exception {
        WebController controller = new WebController();
        controller.factory = Thread::new;
        try (MockedStatic<FacesContext> current = mockStatic(FacesContext.class);
                MockedConstruction<InitialContext> naming = mockConstruction(InitialContext.class,
                        (ctx, context) -> when(ctx.lookup("java:app/AppName")).thenReturn("threads"))) {
            // The static stub holds only inside this try block, so run() must be called here.
            current.when(FacesContext::getCurrentInstance).thenReturn(facesContext);
            controller.run();
            // constructed() lists mocks in creation order, so get(0) is the first InitialContext
            // created during run().
            verify(naming.constructed().get(0)).close();
        }
        // A null client id marks a global message rather than one tied to a component.
        verify(facesContext).addMessage(isNull(), message.capture());
        assertEquals("MyTask.run() method is called. Application name is threads.",
                message.getValue().getSummary());
    }

    @Test
    public void failedLookupAddsError() {
        // No naming service is configured outside the server, so the lookup fails.
        new MyTask(facesContext).run();
        verify(facesContext).addMessage(isNull(), message.capture());
        // Only the severity is checked, not the summary text.
        assertEquals(FacesMessage.SEVERITY_ERROR, message.getValue().getSeverity());
    }
}
