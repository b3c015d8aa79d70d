' Makes the shortcut /file to /target, with /des, /icon and /dir, as ShortCut.windows passes them.
Set args = WScript.Arguments.Named
Set link = CreateObject("WScript.Shell").CreateShortcut(args("file"))
link.TargetPath = args("target")
link.Description = args("des")
link.IconLocation = args("icon")
link.WorkingDirectory = args("dir")
link.Save
