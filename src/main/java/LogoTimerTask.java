import java.util.TimerTask;

/**
 * Timer callback that runs on the Timer thread and passes the logo to LogoCanvas.dismiss.
 */
class LogoTimerTask extends TimerTask{
    final LogoCanvas logo;
    LogoTimerTask(LogoCanvas l){
        logo = l;
    }
     public void run(){
        LogoCanvas.dismiss(logo);
     }
}
