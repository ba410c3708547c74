package util; public class ActionGuard { public boolean locked; public boolean canClick() { return !locked; } }
